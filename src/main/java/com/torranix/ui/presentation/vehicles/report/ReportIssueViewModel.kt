/*
 * Backs a screen where the issues for one vehicle's check are reviewed and reported. It keeps a
 * ReportIssueState wrapped in Event inside LiveData and sends navigation events through a
 * replaying shared flow. On construction it fetches the check for the selected vehicle, then the
 * vehicle and its issues, and then starts two coroutine collectors. Each state change reads the
 * current state, copies it with copyState, edits the copy and publishes it as a new Event.
 * Selecting an issue moves a draft to step 1 and resetting returns to step 0, while submitAndExit
 * hands all issues to vehicleUseCase before emitting the exit event.
 */
package com.torranix.ui.presentation.vehicles.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import com.torranix.ui.presentation.vehicles.vehicles.VehicleScreenIntent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseUseCase
import unnamed.Event
import unnamed.ReportIssueState
import unnamed.ReportIssueViewUI
import unnamed.SessionStore
import unnamed.StringResourceIds
import unnamed.UiEvent
import unnamed.getNowIsoString
import unnamed.toReportIssueViewUI
import unnamed.toVehicleIssueEntity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ReportIssueViewModel(private val vehicleId: Long, selectedVehicleId: Long, private val vehicleUseCase: VehicleUseCase, private val syncUseCase: SessionStore, private val baseUseCase: BaseUseCase): ViewModel() {

    private val state: MutableLiveData<Event<ReportIssueState>> = MutableLiveData(Event(ReportIssueState()))
    val stateFlow: LiveData<Event<ReportIssueState>>
        get() = state

    /**
     * With replay = 1, a collector that subscribes after an emission still receives the most
     * recent event.
     */
    private val events: MutableSharedFlow<Event<UiEvent>> = MutableSharedFlow(replay = 1)
    val eventsFlow: SharedFlow<Event<UiEvent>>
        get() = events

    private val exceptionHandler = ErrorHandler()
    /**
     * selectVehicle must run first because loadVehicleDetails reads state.check to fetch the
     * issues. If the vehicle is missing, loadVehicleDetails throws IllegalStateException, which is
     * caught here and turned into navigation to vehicle selection, so neither collector is
     * started.
     */
    init {
        try {
            selectVehicle(selectedVehicleId)
            loadVehicleDetails()
            collectSyncStatus()
            observeVehicles()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            events.navigateTo(VehicleScreenIntent.VehicleSelectionScreen)
        }
    }

    /**
     * Issues are passed to syncIssuesAndStatus before Exit is emitted. When check or vehicle is
     * null, submitIssues does nothing and Exit is still emitted.
     */
    fun submitAndExit(){
        submitIssues()
        emitExit()
    }

    /**
     * Edits the issue object in place, giving it the draft details, the current timestamp and
     * status 402. Responsibility is overwritten only when a draft responsibility exists. resetForm
     * then publishes a new state with the draft fields cleared, and nothing happens at all if the
     * LiveData holds no value.
     */
    fun onIssueClicked(issue: ReportIssueViewUI){
        stateFlow.value?.peekContent()?.let { currentState ->
            issue.status = 402
            issue.details = currentState.draftDetails
            issue.reportTimestamp = getNowIsoString()
            issue.editEnabled = true
            issue.shouldUpdate = true
            val drafted = currentState.draftResponsibility
            drafted?.let {
                issue.responsibility = it
            }

            resetForm()
        }
    }

    /**
     * Stores the check returned for selectedVehicleId, which is a separate parameter from the
     * vehicleId used to look up the vehicle.
     */
    fun selectVehicle(selectedVehicleId: Long){
        val currentState = state.value
        // Work on a copy of the current state, or on a fresh one when none is set yet
        val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
        newState.check = vehicleUseCase.getCheck(selectedVehicleId)
        state.value = Event(newState)
    }

    fun loadVehicleDetails(){
        val currentState = state.value
        val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
        // error throws IllegalStateException, which the init block catches.
        val vehicle = vehicleUseCase.findVehicle(vehicleId) ?: error("no vehicle with given vehicle id: $vehicleId")
        newState.vehicle = vehicle
        val check = newState.check
        // When no check is set, the issues list from the previous state is kept unchanged.
        check?.let { check ->
            val issues = vehicleUseCase.getIssuesForVehicleCheck(vehicle, check).map { it.toReportIssueViewUI() }
            newState.issues = issues
        }
        state.value = Event(newState)
    }

    fun clearIssue(){
        val currentState = state.value
        val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
        newState.alreadyReportedIssue = null
        state.value = Event(newState)
    }

    /**
     * Empty details fall back to the no_details_recorded string, and the result is passed as the
     * argument to String.format with the this_issue_must_be_resolved string as the format. For
     * example, details of "Cracked mirror" are inserted unchanged, while "" becomes the fallback
     * text.
     */
    fun buildAlreadyReportedMessage(issueAlreadyReported: ReportIssueViewUI): String {
        val details = issueAlreadyReported.details.ifEmpty { baseUseCase.resourceProvider.getString(StringResourceIds.no_details_recorded) }
        return String.format(baseUseCase.resourceProvider.getString(StringResourceIds.this_issue_must_be_resolved), details)
    }


    /**
     * An issue that is not editable is stored as alreadyReportedIssue. An editable, unassigned
     * issue becomes the draft at step 1. An editable, resolved issue is reset and the form
     * cleared. Any other editable issue is marked with status 402 and a fresh timestamp, and the
     * form is cleared.
     */
    fun onIssueSelected(issue: ReportIssueViewUI){
        if (issue.editEnabled) {
            if (issue.isUnassigned){
                onIssueSelectedInternal(issue)
            } else {
                if (issue.isResolved){
                    issue.reset()
                    resetForm()
                } else {
                    issue.status = 402
                    issue.reportTimestamp = getNowIsoString()
                    issue.editEnabled = true
                    issue.shouldUpdate = true
                    resetForm()
                }
            }
        } else {
            val currentState = state.value
            val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
            newState.alreadyReportedIssue = issue
            state.value = Event(newState)
        }
    }

    /**
     * onIssueSelected calls this only with an editable issue, so the else branch is reached only
     * when other callers pass a non-editable issue.
     */
    fun onIssueSelectedInternal(issue: ReportIssueViewUI){
        if (issue.editEnabled){
            selectIssue(issue)
        } else {
            val currentState = state.value
            val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
            newState.alreadyReportedIssue = issue
            state.value = Event(newState)
        }
    }

    fun selectIssue(issue: ReportIssueViewUI){
        val currentState = state.value
        val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
        // Step 1 holds the issue as the draft; resetForm and clearDraft return to step 0.
        newState.step = 1
        newState.draft = issue
        state.value = Event(newState)
    }

    /**
     * Maps every issue in the state to an entity and syncs them all in one call. The call is
     * skipped when check or vehicle is null.
     */
    fun submitIssues(){
        state.value?.peekContent()?.let {
            val issues = it.issues
            val vehicle = it.vehicle
            val check = it.check
            check?.let {
                vehicle?.let {
                    vehicleUseCase.syncIssuesAndStatus(issues.map { it.toVehicleIssueEntity() }, vehicle, check)
                }
            }
        }
    }

    /**
     * Unlike clearDraft, this also clears alreadyReportedIssue.
     */
    fun resetForm(reset: Boolean = false){
        val currentState = state.value
        val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
        newState.step = 0
        newState.draftDetails = ""
        newState.draftResponsibility = null
        newState.draft = null
        newState.alreadyReportedIssue = null
        state.value = Event(newState)
    }

    /**
     * Leaves alreadyReportedIssue as it was.
     */
    fun clearDraft(){
        val currentState = state.value
        val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
        newState.draft = null
        newState.step = 0
        newState.draftDetails = ""
        newState.draftResponsibility = null
        state.value = Event(newState)
    }

    fun emitExit(){
        events.navigateTo(ReportIssueEvent.Exit)
    }

    /**
     * Runs in viewModelScope, so collection stops when the view model is cleared. collectLatest
     * cancels the handling of a status when a newer one arrives.
     */
    fun collectSyncStatus(){
        viewModelScope.launch(exceptionHandler) {
            syncUseCase.syncStatus.collectLatest {
                // Sync status changes currently trigger no action
                when (it.status) {
                    SyncStatus.Status.STARTED -> {}
                    SyncStatus.Status.FINISHED -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * On each emission from observeVehicles, it reloads the vehicle and its issues if the vehicle
     * still exists, and otherwise navigates to vehicle selection.
     */
    fun observeVehicles(){
        viewModelScope.launch(exceptionHandler) {
            vehicleUseCase.observeVehicles().collectLatest {
                val vehicle = vehicleUseCase.findVehicle(vehicleId)
                vehicle?.let {
                    val currentState = state.value
                    val newState = currentState?.let { it.peekContent().copyState() } ?: ReportIssueState()
                    loadVehicleDetails()
                    state.value = Event(newState)
                } ?: run {
                    events.navigateTo(VehicleScreenIntent.VehicleSelectionScreen)
                }
            }
        }
    }

    /**
     * Installed on both launched collectors. An uncaught exception ends that collector and is
     * printed here instead of going to the thread's default handler.
     */
    private class ErrorHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
