/*
 * Renders a pill-shaped card that shows a vehicle's equipment name between two connection-type
 * icons. EquipmentName reads only the name and three flags from a VehicleUi and emits no events.
 * The caller's modifier is applied first, and the card then forces a 52 dp height and full width.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.VehicleUi

@Composable
fun EquipmentName(vehicleUI: VehicleUi, modifier: Modifier){
    Card(
        modifier = modifier
            .height(52.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(36.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(ColorResources.black_50))
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Icons are hidden with alpha 0 rather than removed from the Row, so each slot keeps
            // its width and padding and the weighted name text does not shift when the flags
            // change.
            val alpha = if (vehicleUI.isEquipmentBt || vehicleUI.isEquipmentApi) 1F else 0f

            // When both isEquipmentBt and isEquipmentApi are true, the BT icon wins. When neither
            // is true, the API icon is still laid out but invisible.
            Image(
                painter = painterResource(
                    if (vehicleUI.isEquipmentBt) DrawableIds2.icon_bt else DrawableIds2.icon_api
                ),
                contentDescription = "icon small BT",
                modifier = Modifier.align(Alignment.CenterVertically)
                    .padding(start = 20.dp)
                    .alpha(alpha),
                contentScale = ContentScale.Fit,
            )
            // weight(1f) gives the name all the width left after the two icons, and centered
            // alignment places it in the middle of that span.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp, horizontal = 0.dp),
                text = vehicleUI.equipmentName,
                color = colorResource(ColorResources.black_800),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            val alphaWired = if (vehicleUI.isEquipmentWired) 1F else 0f

            Image(
                painter = painterResource(DrawableIds2.icon_wired),
                contentDescription = "icon small Wired",
                modifier = Modifier.align(Alignment.CenterVertically)
                    .padding(end = 20.dp)
                    .alpha(alphaWired),
                contentScale = ContentScale.Fit,
            )
        }
    }

}
