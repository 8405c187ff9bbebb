/*
 * Closed set of UiAction values for the vehicle menu; being sealed, a when over it can be
 * exhaustive across its four subtypes.
 */
package com.torranix.ui.presentation.vehicles.vehicles

import com.torranix.domain.model.local.CheckType
import unnamed.UiAction

internal sealed class VehicleMenuAction : UiAction {
    data class MainAction(val vehicleId: Long, val checkType: CheckType) : VehicleMenuAction()
    data object Menu : VehicleMenuAction()
    data object GoToJobs : VehicleMenuAction()
    data class Status(val vehicleId: Long) : VehicleMenuAction()
}
