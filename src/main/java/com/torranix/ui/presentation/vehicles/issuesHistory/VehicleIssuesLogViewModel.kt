/*
 * Keeps the issues log screen state for one vehicle. It loads the vehicle and its issue logs on
 * construction, publishes them with a progress summary as an Event-wrapped state, and emits
 * NotFound when the vehicle is missing. Afterwards it watches the sync status and reloads the
 * issues each time a sync finishes.
 */
package com.torranix.ui.presentation.vehicles.issuesHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.Event
import unnamed.SessionStore
import unnamed.Vehicle2
import unnamed.ViewEffect
import unnamed.toVehicleUi

class VehicleIssuesLogViewModel(
    private val vehicleId: Long,
    private val vehicleUseCase: VehicleUseCase,
    private val syncUseCase: SessionStore
) : ViewModel() {
    /**
     * A replay of 1 keeps the latest effect for collectors that subscribe later, such as NotFound
     * emitted during init.
     */
    private val effects = MutableSharedFlow<Event<ViewEffect>>(1)
    private val state = MutableLiveData(Event(VehicleIssuesLogState()))
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    /**
     * These initializers run before init, so init can read the loaded vehicle and issues.
     */
    private var vehicle = vehicleUseCase.findVehicle(vehicleId)
    private var issues = vehicle?.let { vehicleUseCase.getVehicleIssueLogs(it) } ?: emptyList()

    val viewEffects: SharedFlow<Event<ViewEffect>>
        get() = effects

    val viewState: LiveData<Event<VehicleIssuesLogState>>
        get() = state

    init {
        // Init still publishes a state when the vehicle is missing, with empty issues and no
        // summary.
        if (vehicle == null) effects.navigateTo(IssuesLogViewEffect.NotFound)
        // Work on a copy of the current state, or a fresh one if none is set yet
        val current = state.value
        val newState = if (current != null) {
            current.content.copyState()
        } else {
            VehicleIssuesLogState()
        }
        newState.issues = issues
        vehicle?.let {
            val progress = getVehicleSummary(it)
            newState.vehicleSummary = it.toVehicleUi(
                progress.checkedOut,
                progress.checkedIn,
                progress.trafficLight ?: 0,
                System.currentTimeMillis()
            )
        }
        state.value = Event(newState)
        collectSyncStatus()
    }

    fun reloadIssues() {
        // Re-fetching the vehicle means one removed during a sync now yields NotFound. The summary
        // is not recomputed here.
        vehicle = vehicleUseCase.findVehicle(vehicleId)
        vehicle?.let {
            issues = vehicleUseCase.getVehicleIssueLogs(it)
            val current = state.value
            val newState = if (current != null) {
                current.content.copyState()
            } else {
                VehicleIssuesLogState()
            }
            newState.issues = issues
            state.value = Event(newState)
        } ?: effects.navigateTo(IssuesLogViewEffect.NotFound)
    }

    private fun collectSyncStatus() {
        viewModelScope.launch(exceptionHandler) {
            syncUseCase.syncStatus.collectLatest {
                // Any status other than FINISHED is ignored.
                if (it.status == SyncStatus.Status.FINISHED) reloadIssues()
            }
        }
    }

    fun getVehicleSummary(vehicle: Vehicle2) = vehicleUseCase.getProgressStatus(vehicle.vehicleId)
}
