package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.PreLoginSettingsState
import unnamed.StringResourceIds



internal class OverrideCodeCardContent(
    val state: PreLoginSettingsState,
    val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke() {
        // Sync enabled gives myyardwhitecolor and sync disabled gives orange_button. The same
        // flag also enables the button in the body, so the colour follows the button's state.
        val colorId: Int = if (state.overrideCodeSyncEnabled) {
            ColorResources.myyardwhitecolor
        } else {
            ColorResources.orange_button
        }
        val color = colorResource(colorId)
        // The target colour is animated, so a change to overrideCodeSyncEnabled fades the
        // button background instead of jumping. The animated value goes to the body, not the
        // raw colour.
        val bgColorDelegate = animateColorAsState(color, label = "background color")
        val horizontal = 20.dp
        // The card gets 20 dp on start, top and end and 0 dp at the bottom, with 36 dp rounded
        // corners and the background_card colour.
        Card(
            modifier = Modifier.fillMaxWidth().padding(start = horizontal, top = horizontal, end = horizontal),
            shape = RoundedCornerShape(36.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(ColorResources.background_card))
        ) {
            OverrideCodeCardBody(state, bgColorDelegate, activity)(this)
        }
    }

    companion object {
        // Reads the current value of the animated background color.
        @JvmStatic
        fun bgColor(bgColorDelegate: State<Color>): Color {
            return bgColorDelegate.value
        }
    }
}

/**
 * The card body is a column of three rows: an icon with a title, the last-update text, and the
 * sync button.
 */
internal class OverrideCodeCardBody(
    val state: PreLoginSettingsState,
    val bgColorDelegate: State<Color>,
    val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column {
            val horizontal = 20.dp
            val vertical = 16.dp
            // Header row: the icon and the title, 20 dp at the sides and 16 dp above.
            Row(modifier = Modifier.padding(start = horizontal, top = vertical, end = horizontal)) {
                // The icon is centred vertically in the row. "icon override code" is its content
                // description for accessibility.
                Image(
                    painter = painterResource(DrawableIds2.icon_override_code_details),
                    contentDescription = "icon override code",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                val textColorId = ColorResources.WHITE_TEXT_COLOR
                // The title sits 10 dp after the icon and is centred vertically in the row.
                Text(
                    text = stringResource(StringResourceIds.override_code_details),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                    color = colorResource(textColorId),
                    fontSize = 16.sp
                )
            }
            // The time row uses the same 20/16/20/0 dp padding as the header.
            Row(
                modifier = Modifier.padding(start = horizontal, top = vertical, end = horizontal),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty overrideCodeLastSync shows the no_override_code_retrieved text.
                val timeText: String = if (state.overrideCodeLastSync.length == 0) {
                    stringResource(StringResourceIds.no_override_code_retrieved)
                } else {
                    // last_update_time_s is used as a format pattern with overrideCodeLastSync as
                    // its only argument. String.format applies the default locale.
                    String.format(
                        stringResource(StringResourceIds.last_update_time_s),
                        state.overrideCodeLastSync
                    )
                }
                // This resolves the same WHITE_TEXT_COLOR as the title, so both rows stay the same
                // colour.
                Text(
                    text = timeText,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                    fontSize = 16.sp
                )
            }
            // The button row is padded 20 dp on all four sides.
            Row(modifier = Modifier.padding(horizontal)) {
                // The button fills the width and is 66 dp high. A 33 dp corner radius is half of 66,
                // so the ends are fully rounded.
                // The button only accepts clicks while overrideCodeSyncEnabled is true.
                // The animated colour is given as both the normal and the disabled container colour.
                // The button therefore keeps the animated background in both states instead of the
                // default disabled tint.
                // A 0 dp transparent border leaves no visible outline.
                // A click goes to OverrideCodeSyncClick with the activity. The label is built from the
                // current state by OverrideCodeSyncButtonContent.
                Button(
                    onClick = OverrideCodeSyncClick(activity),
                    modifier = Modifier.fillMaxWidth().height(66.dp),
                    enabled = state.overrideCodeSyncEnabled,
                    shape = RoundedCornerShape(33.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = OverrideCodeCardContent.bgColor(bgColorDelegate),
                        disabledContainerColor = OverrideCodeCardContent.bgColor(bgColorDelegate)
                    ),
                    border = BorderStroke(0.dp, Color.Transparent)
                ) {
                    OverrideCodeSyncButtonContent(state)(this)
                }
            }
        }
    }
}
