/*
 * Callable with no arguments that asks the view model to clear its selected indicator each time it
 * is invoked.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel

class ClearSelectedIndicatorAction(
    private val model: VehicleCheckViewModel
) : () -> Unit {
    override fun invoke() {
        model.clearSelectedIndicator()
    }
}
