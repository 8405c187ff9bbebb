/*
 * Lays out the body of the orientation card in three rows: an icon with a caption, a
 * CustomSpinner, and a gray hint line. The spinner gets the orientations from the settings state
 * and the given default orientation. It reports choices through an OrientationSelectedCallback
 * built from the activity. Each row takes its insets from two shared values, and only the last row
 * adds a bottom inset.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.views.CustomSpinner
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.Orientation
import unnamed.PreLoginSettingsState
import unnamed.StringResourceIds

/** Content of the orientation card: a title row, the orientation spinner and a hint text. */
internal class OrientationCardContent(
    private val data: PreLoginSettingsState,
    private val defaultOrientation: Orientation,
    private val activity: PreLoginSettingsActivity
) {
    /**
     * Emits one column holding three rows: title, spinner and hint.
     */
    @Composable
    operator fun invoke(card: ColumnScope) {
        // These are local aliases for the constructor values; they refer to the same objects and
        // hold no state of their own.
        val state = data
        val orientation = defaultOrientation
        val context = activity
        // Column holding the three rows
        // The column stacks its rows from the top and aligns them to the start edge.
        Column {
            // There are 16 dp above each row and below the last one, so the rows sit 16 dp apart
            // and the hint keeps 16 dp from the card's bottom.
            val horizontalPadding = 20.dp
            val verticalPadding = 16.dp
            // Title row: icon and caption
            Row(modifier = Modifier.padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)) {
                // The icon and caption are each centred on the row's cross axis, so the taller of
                // the two sets the row height.
                Image(
                    painter = painterResource(DrawableIds2.icon_orientation),
                    contentDescription = "orientation icon",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit
                )
                // The 10 dp start padding separates the caption from the icon.
                Text(
                    text = stringResource(StringResourceIds.orientation),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                    color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                    fontSize = 16.sp
                )
            }
            // Spinner row
            Row(
                modifier = Modifier
                    .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // In the row's modifier chain, padding comes before background. The theme
                // background therefore covers only the spinner's area inside the padding, and the
                // 20 dp and 16 dp margins keep the card colour.
                CustomSpinner(
                    state.orientations,
                    orientation,
                    OrientationSelectedCallback(context)
                )
            }
            // Hint row
            // Unlike the other two rows, this row centres its children vertically.
            Row(
                modifier = Modifier.padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding, bottom = verticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Smaller gray text sets the hint apart from the 16 sp white caption.
                Text(
                    text = stringResource(StringResourceIds.orientation_message),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(ColorResources.GRAY_TEXT_COLOR),
                    fontSize = 14.sp
                )
            }
        }
    }
}
