package com.torranix.ui.presentation.vehicles.checkIn

import unnamed.CheckInData
import unnamed.SettingsState

/**
 * The check-in dialog's step (from 0) out of totalSteps, four without an incident or injury and
 * five with one, and the data entered so far. The copy shares checkInData, which the pages edit
 * in place.
 */
class CheckInDialogState() : SettingsState() {
    var currentStep: Int = 0
    var totalSteps: Int = 4
    var checkInData: CheckInData = CheckInData()

    constructor(previousState: CheckInDialogState) : this() {
        this.currentStep = previousState.currentStep
        this.totalSteps = previousState.totalSteps
        this.checkInData = previousState.checkInData
    }

    override fun copyState(): CheckInDialogState = CheckInDialogState(this)

    override fun toString(): String {
        return "CheckInDialogState(currentStep=$currentStep, totalSteps=$totalSteps, checkInData=$checkInData)"
    }
}
