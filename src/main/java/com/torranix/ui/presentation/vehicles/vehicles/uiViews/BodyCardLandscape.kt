/*
 * Lays out one vehicle as a white rounded card split into two side-by-side columns. The left
 * column holds a dark inner card with the round name, registration and vehicle type image. The
 * right column stacks the equipment name, status view, an optional report button and the
 * check-in/check-out button. Sizes, paddings and spacing are chosen by calling isLandscape().
 * Flags derived from the vehicle's checked-out, checked-in and equipment-name fields decide which
 * items appear, whether the card gets its orange gradient border, and how the right column's
 * height is divided. uiAction is passed unchanged to the status view and both buttons.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import unnamed.R
import unnamed.VehicleUi
import unnamed.UiAction
import unnamed.isLandscape

@Composable
internal fun BodyCardLandscape(
    vehicleUI: VehicleUi,
    modifier: Modifier,
    uiAction: (UiAction) -> Unit) {
    // Fraction of the row width taken by the left column, for example 0.6 when isLandscape() is
    // true; the right column fills whatever is left after the 12 dp spacer.
    val ratio = if (isLandscape()) 0.6f else 0.5f
    val itemSpacing = if (isLandscape()) 16.dp else 8.dp
    // The padded modifier is applied to the outer Box in landscape
    val boxModifier = if (isLandscape()) modifier.padding(all = 32.dp) else modifier
    // Same condition as showReport below; it sets the gradient border to 4 dp while a report can
    // be filed and to 0 dp otherwise.
    val showReportButton = vehicleUI.isCheckedOut && !vehicleUI.isCheckedIn

    // Inner padding of the row, kept apart from boxModifier so the caller's modifier gets only the
    // outer padding.
    val padding = if (isLandscape()) {
        Modifier.padding(horizontal = 48.dp, vertical = 24.dp)
    } else {
        Modifier.padding(horizontal = 24.dp, vertical = 18.dp)
    }

    Box(modifier = boxModifier) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .background(Color.Transparent),
            shape = RoundedCornerShape(33.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            border = BorderStroke(
                if (showReportButton) 4.dp else 0.dp,
                Brush.horizontalGradient(
                    listOf(
                        colorResource(id = R.color.orange_gradient_start),
                        colorResource(id = R.color.orange_gradient_end)
                    )
                )
            ),
        ) {
            Row(
                modifier = padding.fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(ratio).fillMaxHeight()
                ) {
                    // weight(1f) makes the dark card fill the column's full height rather than
                    // wrapping its content.
                    Card(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        shape = RoundedCornerShape(33.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(id = R.color.black_50),
                        ),
                    ) {
                        TopText(
                            roundName = vehicleUI.roundName,
                            registration = vehicleUI.registration,
                        )
                        // This weight gives the image all the height left inside the dark card
                        // after TopText is measured.
                        VehicleTypeImage(
                            typeOfVehicle = vehicleUI.typeOfVehicle,
                            modifier = Modifier.align(Alignment.CenterHorizontally).weight(1f),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                // These flags partition the cases: showBoth, showOne and showNone are mutually
                // exclusive, and exactly one of them is true.
                val showName = vehicleUI.equipmentName.isNotEmpty()
                val showReport = vehicleUI.isCheckedOut && !vehicleUI.isCheckedIn
                val showBoth = showReport && showName
                val showOne = !showBoth && (showReport || showName)
                val showNone = !showOne && !showBoth
                // Row weight, shared by the items of the column when both name and report are shown
                val rowModifier = when (showBoth) {
                    // For example, a non-empty equipment name on a vehicle that is checked out but
                    // not checked in gives four weighted items, each taking a quarter of the
                    // height left after the fixed spacers.
                    true -> Modifier.weight(1f)
                    else -> Modifier
                }
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight()
                ) {
                    if (showName) {
                        EquipmentName(
                            vehicleUI = vehicleUI,
                            modifier = rowModifier,
                        )
                        Spacer(modifier = Modifier.height(itemSpacing))
                    }
                    VehicleStatusView(
                        vehicleUI.id,
                        vehicleUI.trafficLight,
                        modifier = rowModifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                        uiAction = uiAction
                    )
                    // When at most one optional item is shown, the items stay unweighted and this
                    // flexible spacer takes the remaining height, pushing the buttons to the
                    // bottom of the column.
                    if (showOne || showNone) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // The spacer sits inside the condition so no extra gap appears when there is
                    // no report button.
                    if (showReport) {
                        Spacer(modifier = Modifier.height(itemSpacing))
                        // heightIn caps the button at 96 or 72 dp, and fillMaxSize then stretches
                        // it up to that cap or to its weighted share, whichever is smaller.
                        ReportButton(
                            vehicleId = vehicleUI.id,
                            isLandscape = true,
                            modifier = rowModifier
                                .heightIn(max = if (isLandscape()) 96.dp else 72.dp)
                                .fillMaxSize(),
                            uiAction = uiAction
                        )
                    }
                    // This spacer is always present because the check-in/check-out button is shown
                    // in every case.
                    Spacer(modifier = Modifier.height(itemSpacing))
                    CheckInCheckOutButton(
                        vehicleUI,
                        true,
                        modifier = rowModifier
                            .heightIn(max = if (isLandscape()) 96.dp else 72.dp)
                            .fillMaxSize(),
                        uiAction = uiAction
                    )
                }
            }
        }
    }
}
