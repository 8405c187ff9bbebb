package com.torranix.ui.presentation.vehicles.issuesHistory

import unnamed.SettingsState
import unnamed.VehicleIssueLog2
import unnamed.VehicleUi

/**
 * The issue history screen: the vehicle's card (null while the vehicle is unknown) and its logged
 * issues.
 */
class VehicleIssuesLogState() : SettingsState() {
    var vehicleSummary: VehicleUi? = null
    var issues: List<VehicleIssueLog2> = emptyList()

    constructor(previousState: VehicleIssuesLogState) : this() {
        this.vehicleSummary = previousState.vehicleSummary
        this.issues = previousState.issues
    }

    override fun copyState(): VehicleIssuesLogState = VehicleIssuesLogState(this)

    override fun toString(): String {
        return "VehicleIssuesLogState(vehicleSummary=$vehicleSummary, issues=$issues)"
    }
}
