/*
 * Drives a screen for resolving a vehicle's issues. On creation it loads the vehicle's pending
 * check issues and previously raised issues into a ResolveIssueState, and republishes that state
 * through LiveData as a new Event after each change. User actions select, resolve or clear issues.
 * Submitting either enters a loading state with an override code or saves all issues and emits an
 * exit result through a replayed shared flow.
 */
package com.torranix.ui.presentation.vehicles.resolve

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import com.torranix.ui.presentation.vehicles.vehicles.VehicleScreenIntent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.DeveloperSettings
import unnamed.Event
import unnamed.DeviceProvider
import unnamed.NavigationEvent
import unnamed.ReportIssueViewUI
import unnamed.ResolveIssueState
import unnamed.getNowIsoString
import unnamed.toReportIssueViewUI
import unnamed.toVehicleIssueEntity

class ResolveIssueViewModel(
    private val vehicleId: Long,
    private val vehicleUseCase: VehicleUseCase,
    private val deviceUseCase: DeviceProvider,
    private val appConstants: DeveloperSettings
): ViewModel() {

    /**
     * The state starts as a default ResolveIssueState, and each update copies it through
     * currentState, edits the copy and wraps it in a fresh Event.
     */
    private val uiState = MutableLiveData(Event(ResolveIssueState()))
    val stateLiveData: LiveData<Event<ResolveIssueState>> = uiState

    /**
     * With replay = 1, a collector that starts after a navigation event was emitted still receives
     * the latest one.
     */
    private val eventFlow = MutableSharedFlow<Event<NavigationEvent>>(replay = 1)
    val events: SharedFlow<Event<NavigationEvent>> get() = eventFlow

    init {
        // developerMode is published before loading, and loadVehicleData later copies this state,
        // so the flag carries over into the loaded state.
        with(currentState()) {
            developerMode = appConstants.developerMode
            uiState.value = Event(this)
        }
        try {
            loadVehicleData()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            eventFlow.navigateTo(VehicleScreenIntent.VehicleSelectionScreen)
        }
    }

    // Works on a copy of the current state, or on a fresh one if none is set yet.
    private fun currentState(): ResolveIssueState {
        return uiState.value?.let { it.peekContent().copyState() } ?: ResolveIssueState()
    }

    fun stopLoading() {
        with(currentState()) {
            isLoading = false
            uiState.value = Event(this)
        }
    }

    fun onIssueResolved(resolvedIssue: ReportIssueViewUI) {
        // Issues that are already resolved skip these edits but still clear the selection.
        if (resolvedIssue.isNotResolved) {
            // The matching issue object is changed in place, without publishing a new Event, and
            // the clearSelection call below then publishes a copy. If resolvedIssue equals no
            // element, indexOf returns -1 and get throws.
            uiState.value?.peekContent()?.issues?.run {
                val issue = get(indexOf(resolvedIssue))
                issue.resolveTimestamp = getNowIsoString()
                issue.editEnabled = false
                issue.currentlyResolved = true
                issue.shouldUpdate = true
            }
        }
        clearSelection()
    }

    fun selectIssue(issue: ReportIssueViewUI) {
        with(currentState()) {
            // Step 1 means an issue is selected, and clearSelection sets it back to 0.
            step = 1
            selectedIssue = issue
            uiState.value = Event(this)
        }
    }

    fun clearSelection() {
        with(currentState()) {
            selectedIssue = null
            step = 0
            uiState.value = Event(this)
        }
    }

    fun emitExit() {
        val vehicle = vehicleUseCase.findVehicle(vehicleId)
        val state = uiState.value?.peekContent()
        // With both a vehicle and a state, the issues are mapped to entities, saved, synced with
        // checks and with the vehicle's status, and then checked for full resolution. Otherwise
        // nothing is saved and the result is false.
        val issuesResolved = if (vehicle != null && state != null) {
            with(state.issues.map { it.toVehicleIssueEntity() }) {
                vehicleUseCase.saveIssues(this)
                vehicleUseCase.syncChecksWithIssues(this)
                vehicleUseCase.syncIssuesAndStatus(this, vehicle)
                vehicleUseCase.areAllIssuesResolved(vehicle.id)
            }
        } else false
        // Result code -1 means all issues are resolved and 0 means they are not, so a missing
        // vehicle gives Exit(0, false).
        eventFlow.navigateTo(ResolveResult.Exit(if (issuesResolved) -1 else 0, issuesResolved))
    }

    fun submitResolve() {
        uiState.value?.peekContent()?.run {
            val resolvedIssues  = issues.map { it.toVehicleIssueEntity() }
            // Responsibility 2 is the same code passed for QA checks when loading. Any resolved QA
            // issue sets the loading flag and stores the override code instead of exiting.
            val anyResolvedToQa = resolvedIssues.any { it.responsibility == 2 && it.currentlyResolved }
            if (anyResolvedToQa) {
                with(currentState()) {
                    isLoading = true
                    overrideCode = deviceUseCase.getOverrideCode()
                    uiState.value = Event(this)
                }
            } else {
                // Clearing first publishes step 0 with no selection, and only then is the exit
                // event emitted.
                clearSelection()
                emitExit()
            }
        }
    }

    fun cancel() {
        // Cancelling reports the same values as an exit with nothing resolved, but saves nothing.
        eventFlow.navigateTo(ResolveResult.Exit(0, false))
    }

    fun loadVehicleData() {
        viewModelScope.launch {
            // A missing vehicle is turned into an exception, so the catch below navigates back to
            // vehicle selection and ends the coroutine.
            val vehicle = try {
                vehicleUseCase.findVehicle(vehicleId)
                        ?: throw IllegalStateException("no vehicle found")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                eventFlow.navigateTo(VehicleScreenIntent.VehicleSelectionScreen)
                return@launch
            }
            with(vehicleUseCase) {
                // Codes 2 and 1 fill the QA and PC check lists respectively.
                val qaIssues = getPendingIssuesGroupedByCheck(vehicle.id, 2)
                val pcIssues = getPendingIssuesGroupedByCheck(vehicle.id, 1)
                val priorIssues = getRaisedIssuesForVehicle(vehicle).map { it.toReportIssueViewUI() }
                // This is true only when every issue of every QA and PC check is resolved, and
                // with no checks at all, all() on the empty list also gives true.
                val allCheckedIssues = (qaIssues + pcIssues).all { check ->
                    check.issues.all { it.isResolved }
                }

                with(currentState()) {
                    qaChecksLoaded = true
                    qaChecks = qaIssues
                    pcChecksLoaded = true
                    pcChecks = pcIssues
                    allIssuesBlocked = allCheckedIssues
                    issues = priorIssues
                    uiState.value = Event(this)
                }
            }
        }
    }

    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    /**
     * Handles an uncaught coroutine exception by only printing its stack trace.
     */
    private class ExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

}
