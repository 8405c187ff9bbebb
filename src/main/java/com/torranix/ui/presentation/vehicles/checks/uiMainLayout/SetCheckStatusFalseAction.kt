/*
 * Callable that, when invoked, tells the view model to set its check status to false.
 */
package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import com.torranix.ui.presentation.vehicles.checks.VehicleCheckViewModel

class SetCheckStatusFalseAction(
    private val model: VehicleCheckViewModel
) : () -> Unit {
    override fun invoke() {
        model.setCheckStatus(checkStatus = false)
    }
}
