/*
 * Lays out one vehicle as a portrait card in Compose: an outer white card whose orange gradient
 * border appears only while the vehicle is checked out and not yet checked in, wrapping a column
 * built from the same VehicleUi. From top to bottom come a darker inner card with round name,
 * registration and vehicle type image, then an optional equipment name, the status view, and the
 * check-in/check-out button. In that same checked-out state a report button joins the
 * check-in/check-out button. Every child that can act receives the same uiAction callback, so user
 * events go to the caller rather than being handled here.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import unnamed.ColorResources
import unnamed.UiAction
import unnamed.VehicleUi

/**
 * The modifier parameter sizes and places only the outer Box; every inner piece starts from a
 * fresh Modifier, so a caller's padding or size never reaches the cards inside.
 */
@Composable
fun BodyCardPortrait(
    vehicleUI: VehicleUi,
    modifier: Modifier,
    uiAction: (UiAction) -> Unit
) {

    // The gradient border is only shown for a checked-out vehicle that is not checked in yet
    val trafficLightOn = try {
        vehicleUI.isCheckedOut && !vehicleUI.isCheckedIn
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
        false
    }

    Box(modifier = modifier) {
        // The border is 4 dp when trafficLightOn is true and 0 dp otherwise; the gradient brush is
        // built in both cases but only shows at 4 dp.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .background(Color.Transparent),
            shape = RoundedCornerShape(33.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(
                if (trafficLightOn) 4.dp else 0.dp,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colorResource(
                            id = ColorResources.orange_gradient_start
                        ),
                        colorResource(
                            id = ColorResources.orange_gradient_end
                        )
                    )
                )
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The inner card is inset 20 dp at start, top and end but not at the bottom, so
                // the 8 dp spacer below sets the gap to the next section.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    shape = RoundedCornerShape(33.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorResources.black_50)),
                ) {
                    TopText(roundName = vehicleUI.roundName, registration = vehicleUI.registration)
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                    ) {
                        VehicleTypeImage(
                            typeOfVehicle = vehicleUI.typeOfVehicle, modifier = Modifier,
                            ContentScale.Fit
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // When equipmentName is empty, both the name and its trailing spacer are skipped,
                // so a single 8 dp gap separates the inner card from the status view.
                if (vehicleUI.equipmentName.isNotEmpty()) {
                    EquipmentName(
                        vehicleUI = vehicleUI,
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                VehicleStatusView(
                    vehicleId = vehicleUI.id,
                    trafficLight = vehicleUI.trafficLight,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    uiAction = uiAction
                )

                Spacer(modifier = Modifier.height(8.dp))
                // This repeats the trafficLightOn test without the try/catch and decides whether
                // the button row is split in two.
                val report = vehicleUI.isCheckedOut && !vehicleUI.isCheckedIn
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // When report is true, this button takes 65% of the row width and keeps only 2
                    // dp of end padding; otherwise it spans the full width with 20 dp on both
                    // sides.
                    CheckInCheckOutButton(
                        vehicleUI = vehicleUI,
                        isLandscape = false,
                        modifier = Modifier
                            .fillMaxWidth(if (report) 0.65f else 1f)
                            .height(72.dp)
                            .padding(
                                start = 20.dp,
                                end = if (report) 2.dp else 20.dp
                            ),
                        uiAction = uiAction
                    )
                    if (report) {
                        Spacer(modifier = Modifier.width(8.dp))
                        // Here fillMaxWidth takes whatever width is left after the 65% button and
                        // the 8 dp spacer. With the 2 dp paddings on either side, the visible gap
                        // between the two buttons is 12 dp.
                        ReportButton(
                            vehicleId = vehicleUI.id,
                            isLandscape = false,
                            uiAction = uiAction,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(72.dp)
                                .padding(start = 2.dp, end = 20.dp),
                        )
                    }
                }

                // This spacer gives the outer card its bottom inset, since the column's children
                // pad only at the sides.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
