package com.torranix.ui.presentation.vehicles.checks

import com.torranix.domain.synchronization.SyncStatus
import com.torranix.ui.presentation.extensions.navigateTo
import com.torranix.ui.presentation.vehicles.vehicles.VehicleScreenIntent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.DeviceStatus
import unnamed.Logger
import unnamed.StateEvent
import unnamed.Vehicle
import unnamed.VehicleCheckState
import unnamed.VehicleDailyProgressStatus

class VehicleCheckViewModel {

    class VehicleCheckErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private suspend fun collectSyncStatus(syncStatus: SyncStatus) {
        when (syncStatus.status) {
            SyncStatus.Status.STARTED -> Unit
            SyncStatus.Status.FINISHED -> Unit
            else -> Unit
        }
    }

    private fun collectConnectionStatus(status: DeviceStatus.Connection) {
        // Start from a fresh state when none has been emitted yet
        val state = _state.value?.let { it.content.copyState() as VehicleCheckState }
            ?: VehicleCheckState::class.java.getConstructor().newInstance()
        // Only device checks change. A null check list or item list leaves the copy as it was, but
        // it is still emitted.
        state.checkList?.items?.filter { it.isDeviceCheck }?.forEach { item ->
            item.isConnected = status.isConnected
            item.isBusy = status.isBusy
            // Finished checks keep their loading flag, so a reconnect shows no spinner on them.
            if (!item.isDone) {
                item.isLoading = status.isConnected
            }
            // A disconnect stops any read in progress; a connect leaves isReading as it was.
            if (!status.isConnected) {
                item.isReading = false
            }
        }
        _state.value = StateEvent(state)
    }

    private fun collectDiscoveryStatus(status: DeviceStatus.Discovery) {
        // Start from a fresh state when none has been emitted yet
        val state = _state.value?.let { it.content.copyState() as VehicleCheckState }
            ?: VehicleCheckState::class.java.getConstructor().newInstance()
        state.checkList?.items?.filter { it.isDeviceCheck }?.forEach { item ->
            "discoveryStatus: $status"
            // Checks that already have a result ignore discovery changes.
            if (!item.hasResult) {
                item.isDiscovering = status.isDiscovering
                if (status.isDiscovering) {
                    item.isLoading = true
                }
                // Loading clears only once discovery has ended, no connection is underway and no
                // device name is set; otherwise the spinner stays.
                if (!status.isDiscovering && !item.isConnecting && item.deviceName.isEmpty()) {
                    item.isLoading = false
                }
            }
        }
        _state.value = StateEvent(state)
    }

    private object ObserveBtDevicesErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.printStackTrace()
            Logger.error(e.toString())
        }
    }

    private object ObserveDataErrorHandler : (Throwable) -> Unit {
        override fun invoke(obj: Throwable) {
            obj.printStackTrace()
        }
    }

    /**
     * USB errors go to Logger.usbError, kept apart from the Bluetooth errors logged through
     * Logger.error.
     */
    private object ObserveUsbDevicesErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.printStackTrace()
            Logger.usbError(e.toString())
        }
    }

    private suspend fun observeVehiclesLoaded(
        vehicles: List<Vehicle>,
    ) {
        // The passed list is not read; the vehicle is looked up by vehicleId, and if it is gone
        // the user returns to vehicle selection.
        if (vehicleUseCase.getVehicleById(vehicleId) != null) {
            refreshVehicleState()
            loadCheckDataFor()
        } else {
            navigateTo(
                events,
                VehicleScreenIntent.VehicleSelectionScreen,
            )
        }
    }

    private suspend fun observeVehiclesUpdated(
        progressStatuses: List<VehicleDailyProgressStatus>,
    ) {
        refreshVehicleState()
        loadCheckDataFor()
    }
}
