/*
 * Click handler that forwards its captured indicator to the view model, but does nothing while
 * that indicator reports that it is refreshing.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel
import unnamed.IndicatorUi

class OnIndicatorClickAction(
    private val indicator: IndicatorUi,
    private val model: VehicleCheckViewModel
) : () -> Unit {
    override fun invoke() {
        if (!indicator.isRefreshing) model.onIndicatorChanged(indicator = indicator)
    }
}
