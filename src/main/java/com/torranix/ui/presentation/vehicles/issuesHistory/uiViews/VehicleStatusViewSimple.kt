/*
 * Renders a rounded status card. Its background colour, text colour, icon and label are all picked
 * from the vehicle's trafficLight value before the Card is composed. The starting values give the
 * green case, and values 1 and 2 replace all four with the red or orange set. The label is the
 * localized string in upper case, shown after the icon in a Row.
 */
package com.torranix.ui.presentation.vehicles.issuesHistory.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.foundation.shape.RoundedCornerShape
import unnamed.ColorResources
import unnamed.StringResourceIds
import unnamed.DrawableIds2
import unnamed.VehicleUi

/**
 * The modifier passed in is applied only to the Card, so the caller controls the card's size and
 * position. The inner Row always fills the card's width.
 */
@Composable
fun VehicleStatusViewSimple(vehicleUI: VehicleUi, modifier: Modifier) {

    // Tarjeta de estado (verde/naranja/rojo)
        var cardBgColorLight = ColorResources.green_50
        var textColorCard = ColorResources.green_900
        var textCard = StringResourceIds.operational
        var iconLeftCard = DrawableIds2.icon_vehicle_status_green
    // Any trafficLight other than 1 or 2 keeps the green defaults and the operational label. For
    // example, 0, 3 and -1 all do this. Each branch reassigns all four vars together so that
    // colour, icon and text always match.
    if(vehicleUI.trafficLight == 1){
                cardBgColorLight = ColorResources.red_50
                textColorCard = ColorResources.red_900
                iconLeftCard = DrawableIds2.icon_vehicle_status_red
                textCard = StringResourceIds.vehicle_off_road
  } else if(vehicleUI.trafficLight == 2){
                cardBgColorLight = ColorResources.orange_50
                textColorCard = ColorResources.orange_900
                iconLeftCard = DrawableIds2.icon_vehicle_status_orange
                textCard = StringResourceIds.monitored
  }


    // The vars hold resource ids, not colours. They are turned into actual colours by
    // colorResource at composition time.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = cardBgColorLight)
        )
    ) {

        // The Row adds no padding of its own. The icon's end padding sets the gap before the text,
        // and the text's 16 dp vertical padding sets the card's height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Ícono de estado
            Image(
                painter = painterResource(
                    id = iconLeftCard
                ),
                contentDescription = "icon status vehicle",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 12.dp),
                contentScale = ContentScale.Fit
            )

            // Texto principal
            Text(
                text = stringResource(id = textCard).uppercase(),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterVertically),
                color = colorResource(id = textColorCard),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        }
    }
}
