/*
 * Declares the one-shot UI events that this report screen's view model emits.
 */
package com.torranix.ui.presentation.vehicles.report

import unnamed.UiEvent

sealed class ReportIssueEvent: UiEvent {
    data object Exit: ReportIssueEvent()
}
