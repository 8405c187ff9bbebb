package com.torranix.ui.custom_views

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.torranix.ui.custom_views.SuggestedFontSizesStatus.Companion.rememberSuggestedFontSizesStatus
import unnamed.ImmutableWrapper

/**
 * A one-style Text that takes the largest font size at which the text fits the space it is given
 * (within maxLines). The candidate sizes are fontSizeRange when it is a valid ascending list of sp
 * sizes, and otherwise every whole sp from minFontSize to maxFontSize. When none fits, the
 * smallest candidate is used.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSizeRange: ImmutableWrapper<List<TextUnit>> = ImmutableWrapper(emptyList()),
    minFontSize: TextUnit = 12.sp,
    maxFontSize: TextUnit = 20.sp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    val status = fontSizeRange.rememberSuggestedFontSizesStatus
    val candidates = remember(fontSizeRange, status, minFontSize, maxFontSize) {
        if (status == SuggestedFontSizesStatus.VALID) {
            fontSizeRange.value
        } else {
            // The bounds may come in either order.
            val low = minOf(minFontSize.value, maxFontSize.value).toInt()
            val high = maxOf(minFontSize.value, maxFontSize.value).toInt()
            (low..high).map { it.sp }
        }
    }
    val textMeasurer = rememberTextMeasurer()
    val baseStyle = LocalTextStyle.current.copy(
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textAlign = textAlign ?: TextAlign.Unspecified
    )

    BoxWithConstraints(modifier = modifier) {
        val maxSize = Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)
        val fontSize = remember(text, candidates, maxSize, baseStyle, maxLines) {
            candidates.reversed().firstOrNull { size ->
                !textMeasurer.measure(
                    text = text,
                    style = baseStyle.copy(fontSize = size),
                    overflow = TextOverflow.Clip,
                    maxLines = maxLines,
                    constraints = maxSize
                ).hasVisualOverflow
            } ?: candidates.firstOrNull() ?: baseStyle.fontSize
        }
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
        )
    }
}
