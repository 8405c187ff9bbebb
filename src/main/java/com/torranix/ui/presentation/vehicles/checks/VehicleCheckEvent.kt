package com.torranix.ui.presentation.vehicles.checks

import com.torranix.domain.model.local.CheckType
import unnamed.UiEvent

/**
 * Every event except Back, ShowIndicatorInfo and Dismiss carries a vehicle id; ReportIssue also
 * names the check by checkId.
 */
sealed class VehicleCheckEvent : UiEvent {
    data class Exit(
        val result: Int,
        val vehicleId: Long,
        val checkType: CheckType,
    ) : VehicleCheckEvent()

    data class VehicleCheckIn(val vehicleId: Long) : VehicleCheckEvent()
    data class ReportIssue(
        val vehicleId: Long,
        val checkId: Long,
    ) : VehicleCheckEvent()

    data class ResolveIssue(val vehicleId: Long) : VehicleCheckEvent()
    object Back : VehicleCheckEvent()
    object ShowIndicatorInfo : VehicleCheckEvent()
    object Dismiss : VehicleCheckEvent()
}
