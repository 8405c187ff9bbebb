/*
 * Renders a clickable pill-shaped status card for one vehicle, choosing its colours, label and two
 * icons from an integer traffic-light code. The code is first mapped to resource ids. The card
 * then lays out a left status icon, the upper-cased label in the middle and a history icon on the
 * right. Tapping anywhere on the card sends a status menu action with the vehicle id through the
 * uiAction callback.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds
import unnamed.UiAction
import com.torranix.ui.presentation.vehicles.vehicles.VehicleMenuAction

@Composable
fun VehicleStatusView(
    vehicleId: Long,
    trafficLight: Int,
    modifier: Modifier,
    uiAction: (UiAction) -> Unit,
) {
    // Green and the operational label are the defaults, so any trafficLight other than 1 or 2,
    // such as 0 or 7, shows as operational.
    var containerColor = ColorResources.green_50
    var textColor = ColorResources.green_900
    var status = StringResourceIds.operational
    var iconLeft = DrawableIds2.icon_vehicle_status_green
    var iconHistory = DrawableIds2.icon_vehicle_status_history_green

    // Only the two listed codes override the defaults, and each branch sets all five values so a
    // card never mixes colours, label and icons from different states.
    when (trafficLight) {
        1 -> {
            containerColor = ColorResources.red_50
            textColor = ColorResources.red_900
            status=StringResourceIds.vehicle_off_road
            iconLeft = DrawableIds2.icon_vehicle_status_red
            iconHistory = DrawableIds2.icon_vehicle_status_history_red
        }
        2 -> {
            containerColor = ColorResources.orange_50
            textColor = ColorResources.orange_900
            iconLeft = DrawableIds2.icon_vehicle_status_orange
            status=StringResourceIds.monitored
            iconHistory = DrawableIds2.icon_vehicle_status_history_orange
        }
    }

    // Both icons share this value: it is the start padding of the left icon and the end padding of
    // the right icon, 20 dp each.
    val iconPadding = 20f


    // Height is 72 - 20 = 52 dp, and the 36 dp corner radius is more than half of that, so both
    // ends are fully rounded.
    Card(
        modifier = modifier
            .height((72 - 20).dp)
            .clickable { uiAction(VehicleMenuAction.Status(vehicleId)) },
        shape = RoundedCornerShape(36.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(containerColor))
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconLeft),
                contentDescription = "icon vehicle status",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = iconPadding.dp),
                contentScale = ContentScale.Fit
            )

            // The weight of 1f gives the label all the width left after the two icons, which keeps
            // the history icon at the right edge. The resolved string is upper-cased before
            // display.
            Text(
                text = stringResource(status).uppercase(),
                modifier = Modifier.weight(1f),
                color = colorResource(textColor),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )

            Image(
                painter = painterResource(iconHistory),
                contentDescription = "icon vehicle history",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = iconPadding.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
