/*
 * Drives a step-by-step vehicle check-in dialog: the dialog state lives in LiveData, and each
 * step's title, button label and enabled flag are derived from totalSteps and currentStep. The
 * collected readings are written when the last step is submitted. Every change takes the current
 * content through copyState, modifies it and publishes it as a new Event. The flow has 4 steps, or
 * 5 when an accident or injury was reported, which puts a reporting step at index 2; Exit is sent
 * through events and the listener is told after a completed check-in.
 */
package com.torranix.ui.presentation.vehicles.checkIn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torranix.domain.usecases.LoginUseCase
import com.torranix.domain.usecases.VehicleUseCase
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import unnamed.AndroidResourcesHelper
import unnamed.DailyReport2
import unnamed.Event
import unnamed.StringResourceIds
import unnamed.ViewEvent
import unnamed.getNowIsoString

class CheckInViewModel(
    private val vehicleId: Long,
    private val vehicleUseCase: VehicleUseCase,
    private val loginUseCase: LoginUseCase,
    private val resourcesHelper: AndroidResourcesHelper
) : ViewModel() {
    /**
     * Starts with a default state; init then fills in the start mileage.
     */
    private val state = MutableLiveData(Event(CheckInDialogState()))
    /**
     * With a replay size of one, the last event is replayed to new collectors.
     */
    private val events: MutableSharedFlow<Event<ViewEvent>> = MutableSharedFlow(1)
    /**
     * Called after a final submit, once the data has been written and Exit emitted.
     */
    var listener: CheckInDialogFragment.ConfirmListener? = null

    init {
        refreshState()
    }

    fun getState(): LiveData<Event<CheckInDialogState>> {
        return state
    }

    fun getEvents(): SharedFlow<Event<ViewEvent>> {
        return events
    }

    // Whether the action button of the current step is enabled.
    fun canProceed(): Boolean {
        // With no state yet, the button is disabled.
        val dialogState = state.value?.peekContent() ?: return false

        return when (dialogState.totalSteps) {
            4 -> {
                when (dialogState.currentStep) {
                    0, 1 -> false
                    // Proceeds only when the end reading is not below the start, e.g. start 1200
                    // and end 1150 gives false.
                    2 -> !(dialogState.checkInData.startMileage > dialogState.checkInData.endMileage)
                    else -> true
                }
            }
            else -> {
                when (dialogState.currentStep) {
                    0 -> false
                    1 -> false
                    // The reporting step requires both who it was reported to and the incident
                    // details.
                    2 -> dialogState.checkInData.reportedTo.isNotEmpty() && dialogState.checkInData.incidentDetails.isNotEmpty()
                    3 -> !(dialogState.checkInData.startMileage > dialogState.checkInData.endMileage)
                    else -> true
                }
            }
        }
    }

    fun submit() {
        var dialogState = state.value?.peekContent()

        // Only the last index counts as final: step 3 of a 4-step flow or step 4 of a 5-step flow;
        // anything else advances.
        if (dialogState != null &&
            ((dialogState.totalSteps == 4 && dialogState.currentStep == 3) ||
                (dialogState.totalSteps == 5 && dialogState.currentStep == 4))
        ) {
            // If the vehicle is not found, nothing is written, but the dialog still exits and the
            // listener is still called.
            val vehicle = vehicleUseCase.findVehicle(vehicleId)
            if (vehicle != null) {
                vehicleUseCase.updateTimestamp(
                    vehicle.vehicleId,
                    dialogState.checkInData.startMileage,
                )
                vehicleUseCase.updateLocation(
                    vehicle.vehicleId,
                    dialogState.checkInData.endMileage,
                    dialogState.checkInData.fuelQuantity,
                    dialogState.checkInData.adBlueQuantity
                )

                // A daily report is inserted only when a user is logged in, carrying the reporting
                // fields, the accident and injury flags and the current time.
                val user = loginUseCase.user
                if (user != null) {
                    vehicleUseCase.insertDailyReport(
                        DailyReport2(
                            0L,
                            user.driverId,
                            vehicle.vehicleId,
                            dialogState.checkInData.reportedTo,
                            dialogState.checkInData.incidentDetails,
                            getNowIsoString(),
                            dialogState.checkInData.roadTrafficAccident,
                            dialogState.checkInData.injuries,
                            true,
                        )
                    )
                }
            }

            events.navigateTo(CheckInAction.Exit)
            listener?.onConfirm()
        } else {
            // totalSteps is recomputed on every non-final submit, so the answers to the first two
            // steps set the flow length before the step advances, e.g. accident true at step 1
            // gives 5 steps and moves on to the reporting step.
            dialogState =
                state.value?.let { it.peekContent().copyState() } ?: CheckInDialogState()
            // An incident or an injury adds the reporting step.
            dialogState.totalSteps = if (dialogState.checkInData.roadTrafficAccident || dialogState.checkInData.injuries) 5 else 4
            state.value = Event(dialogState)
            incrementStep()
        }
    }

    fun getActionLabel(): String {
        // Steps 0 and 1 have no label, matching canProceed returning false there; the 5-step flow
        // labels both the reporting and the odometer step Next.
        val dialogState = state.value?.peekContent() ?: return ""
        return when (dialogState.totalSteps) {
            4 -> {
                when (dialogState.currentStep) {
                    0, 1 -> ""
                    2 -> resourcesHelper.getString(StringResourceIds.next)
                    else -> resourcesHelper.getString(StringResourceIds.complete_check_in)
                }
            }
            else -> {
                when (dialogState.currentStep) {
                    0, 1 -> ""
                    2 -> resourcesHelper.getString(StringResourceIds.next)
                    3 -> resourcesHelper.getString(StringResourceIds.next)
                    else -> resourcesHelper.getString(StringResourceIds.complete_check_in)
                }
            }
        }
    }

    fun getStepTitle(): String {
        val dialogState = state.value?.peekContent() ?: return ""

        val stepTitle = when (dialogState.totalSteps) {
            4 -> when (dialogState.currentStep) {
                0 -> resourcesHelper.getString(StringResourceIds.incident_check)
                1 -> resourcesHelper.getString(StringResourceIds.injury_check)
                2 -> resourcesHelper.getString(StringResourceIds.odometer_reading)
                else -> resourcesHelper.getString(StringResourceIds.fuel_log)
            }
            else -> when (dialogState.currentStep) {
                0 -> resourcesHelper.getString(StringResourceIds.incident_check)
                1 -> resourcesHelper.getString(StringResourceIds.injury_check)
                2 -> resourcesHelper.getString(StringResourceIds.reporting)
                3 -> resourcesHelper.getString(StringResourceIds.odometer_reading)
                else -> resourcesHelper.getString(StringResourceIds.fuel_log)
            }
        }

        // The format string receives the one-based step number, the total and the title;
        // currentStep 2 of 5 is passed as 3 and 5 with the reporting title.
        return String.format(
            resourcesHelper.getString(StringResourceIds.step_d_of_d_s),
            dialogState.currentStep + 1,
            dialogState.totalSteps,
            stepTitle
        )
    }

    fun incrementStep() {
        val dialogState = state.value?.let { it.peekContent().copyState() } ?: CheckInDialogState()
        dialogState.currentStep = dialogState.currentStep + 1
        state.value = Event(dialogState)
        // Refreshing after each advance re-reads the start mileage from the vehicle's progress
        // status.
        refreshState()
    }

    fun previousStep() {
        val dialogState = state.value?.let { it.peekContent().copyState() } ?: CheckInDialogState()
        // Going back from the first step closes the dialog instead and leaves the state unchanged.
        if (dialogState.currentStep == 0) {
            events.navigateTo(CheckInAction.Exit)
            return
        }

        val previousStepIndex = dialogState.currentStep - 1
        if (previousStepIndex >= 0) {
            dialogState.currentStep = previousStepIndex
        }

        state.value = Event(dialogState)
    }

    fun refreshState() {
        val dialogState = state.value?.let { it.peekContent().copyState() } ?: CheckInDialogState()
        val vehicle = vehicleUseCase.findVehicle(vehicleId)
        if (vehicle != null) {
            // A missing start mileage in the progress status becomes 0; if the vehicle is not
            // found, the existing value is kept.
            dialogState.checkInData.startMileage = vehicleUseCase.getProgressStatus(vehicle.vehicleId).startMileage ?: 0L
        }
        state.value = Event(dialogState)
    }

    fun identity(value: Int): Int {
        return value
    }

}
