/*
 * Lays out the single row of the MATE app card: icon, label, a weighted spacer and a switch that
 * reports toggles to the activity's view model. MateAppCardCardContent builds this class and calls
 * it from inside its Card, passing the Card's column scope.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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

internal class MateAppCardRowContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Column holding the card row
        Column {
            // Row with icon, label and switch
            val padding = 20.dp
            // fillMaxHeight has a bound here because the card has a fixed 92 dp height. The row
            // therefore stretches to the card's inner height, and CenterVertically centres the
            // icon, label and switch in it. The new order list card has no fixed height and does
            // not use fillMaxHeight.
            Row(
                modifier = Modifier.fillMaxHeight().padding(start = padding, end = padding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(DrawableIds2.icon_mate_app),
                    contentDescription = "icon mate app",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                // The 10 dp start padding is the only gap set between the icon and the label.
                Text(
                    text = stringResource(StringResourceIds.enable_mate_app),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                    color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                    fontSize = 16.sp
                )
                // Weight 1f gives the spacer whatever width the unweighted icon, label and switch
                // leave, which pushes the switch against the end padding. A long label shrinks
                // this space first.
                Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
                // Box around the switch
                Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // The switch shows the shouldUseMateApp value held by this instance's state, which is
                    // fixed at construction. A toggle is passed on to the view model.
                    CustomSwitchButton(state.shouldUseMateApp) { activity.viewModel.updateMateApp(it) }
                }
            }
        }
    }
}
