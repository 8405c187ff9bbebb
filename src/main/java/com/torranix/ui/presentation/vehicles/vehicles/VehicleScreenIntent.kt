/*
 * One sealed type that is at once UiEffect, UiEvent and NavigationEvent, so each vehicle-screen
 * intent can be passed through any of those three channels.
 */
package com.torranix.ui.presentation.vehicles.vehicles

import com.torranix.domain.model.local.CheckType
import unnamed.NavigationEvent
import unnamed.UiEffect
import unnamed.UiEvent

internal sealed class VehicleScreenIntent : UiEffect, UiEvent, NavigationEvent {
    data class CheckOutCheckIn(val vehicleId: Long, val checkType: CheckType) : VehicleScreenIntent()
    data object FixOrders : VehicleScreenIntent()
    /**
     * Bundles the loading flag with title and message strings; data-class equality compares all
     * three fields.
     */
    data class Progress(val loading: Boolean, val title: String, val message: String) : VehicleScreenIntent()
    data class VehicleHistory(val vehicleId: Long) : VehicleScreenIntent()
    data class MainScreen(val vehicleId: Long) : VehicleScreenIntent()
    data object Menu : VehicleScreenIntent()
    data object VehicleSelectionScreen : VehicleScreenIntent()
    data object Logout : VehicleScreenIntent()
}
