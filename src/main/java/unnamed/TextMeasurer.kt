/*
 * Measures text size by laying out a single paragraph, defaulting to ten 'H' characters on one
 * line.
 */
package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.font.FontFamily

val SAMPLE_TEXT = "H".repeat(10)

fun measureSize(
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    text: String = SAMPLE_TEXT,
    maxLines: Int = 1,
): IntSize {
   // Unbounded Constraints mean the width comes from minIntrinsicWidth rather than from any layout
   // limit.
   val paragraph = Paragraph(
       text = text,
       style = style,
       constraints = Constraints(),
       density = density,
       fontFamilyResolver = fontFamilyResolver,
       spanStyles = emptyList(),
       maxLines = maxLines,
       ellipsis = false,
   )
    return IntSize(
        paragraph.minIntrinsicWidth.ceilToIntPx(),
        paragraph.height.ceilToIntPx(),
    )
}
