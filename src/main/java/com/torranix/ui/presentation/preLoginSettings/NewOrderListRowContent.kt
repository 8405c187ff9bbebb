/*
 * Lays out the new order list card as two stacked rows: icon, label and switch first, then a gray
 * explanation line. Toggles go through a NewOrderListToggleCallback built on the same activity,
 * which hands the value to the view model. The switch shows state.shouldUseNewOrderList as it was
 * when this instance was created.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torranix.ui.views.CustomSwitchButton
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.PreLoginSettingsState
import unnamed.StringResourceIds

internal class NewOrderListRowContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Column holding both rows
        Column {
            // First row: icon, label and switch
            val horizontalPadding = 20.dp
            // This value serves as the top padding of the first row and the bottom padding of the
            // second, so the content is framed by 16 dp above and below.
            val verticalPadding = 16.dp
            // This Row sets no verticalAlignment, so each child that is meant to be centred
            // carries its own align modifier. The switch has none and takes the Row's default top
            // alignment.
            Row(modifier = Modifier.padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)) {
                Image(
                    painter = painterResource(DrawableIds2.icon_new_order_list),
                    contentDescription = "icon new order list",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Text(
                    text = stringResource(StringResourceIds.new_order_list_layout),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                    color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                    fontSize = 16.sp
                )
                // The weighted spacer takes the width left after the icon, label and switch, which
                // pins the switch against the end padding.
                Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
                // Each composition creates a new callback object. It reads activity.viewModel only
                // when the switch is toggled.
                CustomSwitchButton(state.shouldUseNewOrderList, NewOrderListToggleCallback(activity))
            }
            // Second row: explanation text
            // The first row has no bottom padding, so this 5 dp is the only padding set between
            // the two rows.
            Row(
                modifier = Modifier.padding(start = horizontalPadding, top = 5.dp, end = horizontalPadding, bottom = verticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The explanation is the row's only child, so it wraps within the row's width
                // below the 16 sp white label.
                Text(
                    text = stringResource(StringResourceIds.new_order_list_layout_explanation),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(ColorResources.GRAY_TEXT_COLOR),
                    fontSize = 14.sp
                )
            }
        }
    }
}
