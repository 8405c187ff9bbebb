/*
 * Builds the vehicle check screen in Compose: a card showing the vehicle and its indicators, and a
 * scrollable check list that ends in a submit button. VehicleChecksPage reads the current
 * VehicleCheckState and passes that snapshot to both sections, wiring every click to a
 * VehicleCheckViewModel call. The sections keep no state of their own, so a change appears only
 * when the view model publishes a new state and the page recomposes. Landscape places the two
 * sections side by side, while portrait stacks them in one column.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel
import com.torranix.ui.presentation.vehicles.checks.uiViews.GoNextButtonView
import com.torranix.ui.presentation.vehicles.checks.uiViews.VehicleCheckView
import com.torranix.ui.presentation.vehicles.checks.uiViews.VehicleIndicatorView
import com.torranix.ui.views.VehicleViewCard

import unnamed.ColorResources
import unnamed.IndicatorUi
import unnamed.StringResourceIds
import unnamed.TopBar
import unnamed.VehicleCheckState
import unnamed.VehicleCheckUi

/**
 * Reads state.value inside the composable, so any new state from the model recomposes the whole
 * page and both sections with the same snapshot.
 */
@Composable
fun VehicleChecksPage(isLandscape: Boolean,
                      state: State<VehicleCheckState>,
                      model: VehicleCheckViewModel
) {

    Column(modifier = Modifier.fillMaxWidth()) {

        // Both branches pass identical callbacks; only the arrangement differs, so a callback
        // change must be made in both places.
        if (isLandscape) {
            // The left Column takes half the row width, and the right Column's fillMaxSize then
            // fills the remaining half.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // check and indicators design
                Column(
                    modifier = Modifier.fillMaxWidth(0.5f).fillMaxHeight()
                ) {
                    TopBar(state.value) {
                        // Tapping the top bar asks the model to open the check screen.
                        model.openCheckScreen()
                    }

                    // Indicator taps map to three model calls: the BT list shows a warning,
                    // refresh reports a changed indicator, and the arrow selects that indicator.
                    VehicleChecksFirstColumn(
                        state.value,
                        bTListClicked = {
                            model.showIndicatorWarning(it)
                        },
                        refreshIndicatorClicked  = {
                            model.onIndicatorChanged(it)
                        },
                        troubleshootClicked = {
                            model.selectIndicator(it)
                        },
                    )
                }

                // check list design
                Column(modifier = Modifier.fillMaxSize()) {
                    // This weight is scoped to the enclosing right Column, so the list gets
                    // whatever height is left below the 64dp header.
                    VehicleChecksSecondColumn(
                        modifier = Modifier.weight(1f),
                        state.value,
                        didChangeCheck = { item ->
                            model.onCheckItemChecked(item)
                        },
                        didPressIssue = { item ->
                            model.onCheckItemClicked(item)
                        },
                        saveButtonClicked = {
                            model.validateAndSubmit()
                        }
                    )
                }
            }

        } else {

            // Portrait stacks the top bar, vehicle card, checklist header and list in one column.
            TopBar(state.value) {
                model.openCheckScreen()
            }

            // The card takes its natural height, which pushes the checklist down; the list's
            // weight below then claims only the leftover height of the outer Column.
            VehicleChecksFirstColumn(
                state.value,
                bTListClicked = {
                    model.showIndicatorWarning(it)
                },
                refreshIndicatorClicked  = {
                    model.onIndicatorChanged(it)
                },
                troubleshootClicked = {
                    model.selectIndicator(it)
                },
            )

            // check list design
            VehicleChecksSecondColumn(
                modifier = Modifier.weight(1f),
                state.value,
                didChangeCheck = { item ->
                    model.onCheckItemChecked(item)
                },
                didPressIssue = { item ->
                    model.onCheckItemClicked(item)
                },
                saveButtonClicked = {
                    model.validateAndSubmit()
                }
            )

        }
    }

}

/**
 * Emits a header and a LazyColumn as siblings, not inside a wrapper, so the caller's Column lays
 * them out. The given modifier applies only to the LazyColumn, which is how the caller's weight
 * reaches the list.
 */
@Composable
fun VehicleChecksSecondColumn(
    modifier: Modifier,
    data: VehicleCheckState,
    didChangeCheck: (VehicleCheckUi) -> Unit,
    didPressIssue: (VehicleCheckUi) -> Unit,
    saveButtonClicked: () -> Unit
) {
    // A fixed 64dp header, with the title centred vertically and inset 20dp from the start.
    Box(modifier = Modifier
        .height(64.dp)
        .fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        Text(
            text = stringResource(id = StringResourceIds.checklist),
            modifier = Modifier
                .padding(start = 20.dp)
                .align(Alignment.CenterStart),
            color = Color.White,
            fontSize = 18.sp
        )

    }

    // Width and side padding are appended after the caller's modifier, so the caller's weight is
    // kept.
    LazyColumn(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp)) {

        // Adds one lazy item per check, in list order.
        data.checks.forEach { check ->

            item {
                // Only the first check has no top padding, so the 10dp gaps fall between items.
                // With three checks, gaps appear above the second and the third.
                VehicleCheckView(
                    if(data.checks.first() == check) Modifier else Modifier.padding(top = 10.dp),
                    check,
                    onSelected = { item ->
                        didChangeCheck(item)
                    }, onIssueSelected = { item ->
                        didPressIssue(item)
                    })
            }

        }

        // The button stays last in the scroll, and its enabled state follows allChecksDone.
        item {
            // The 92dp height includes the 20dp top padding, which leaves about 72dp for the
            // button itself.
            GoNextButtonView(modifier = Modifier
                .height(92.dp)
                .padding(start = 10.dp, top = 20.dp, end = 10.dp),
                allChecksDone = data.allChecksDone,
                buttonText = data.buttonText,
                onClicked = {
                    saveButtonClicked.invoke()
                })
        }

        // Appends 80dp of empty scroll space after the button.
        item {
            Spacer(modifier = Modifier.height(80.dp))
        }

    }
}

/**
 * Shows nothing at all while vehicleUI is null; the indicator list is skipped when it is null or
 * empty.
 */
@Composable
fun VehicleChecksFirstColumn(
    data: VehicleCheckState,
    bTListClicked: (IndicatorUi) -> Unit,
    refreshIndicatorClicked: (IndicatorUi) -> Unit,
    troubleshootClicked: (IndicatorUi) -> Unit

) {
    data.vehicleUI?.let { vehicle ->
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            shape = RoundedCornerShape(33.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorResources.black_50))
        ) {

            // Puts the vehicle details above the indicator rows inside the same rounded card.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {

                VehicleViewCard(vehicleUI = vehicle, modifier = Modifier.fillMaxWidth())

                // Indicator view
                data.vehicleUI?.indicators.takeIf {it.isNullOrEmpty().not()}?.let { list ->
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Each row forwards the clicked IndicatorUi unchanged to the matching
                        // caller callback.
                        list.forEach { indicator ->
                            VehicleIndicatorView(
                                indicatorUI = indicator,
                                bTListClicked = { bTListClicked.invoke(it) },
                                refreshClicked = { refreshIndicatorClicked.invoke(it) },
                                arrowClicked = { troubleshootClicked.invoke(it) })

                            // separator between indicators, none after the last one
                            if (data.vehicleUI?.indicators?.last() != indicator) {
                                // A divider is drawn after every indicator that differs from the
                                // list's last element. With A, B and C, dividers follow A and B
                                // only.
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp),
                                    color = colorResource(id = ColorResources.black_100)
                                )
                            }
                        }
                    }
                }

            }

        }
    }

}
