/*
 * Click handler that asks the activity's view model to report an issue.
 */
package com.torranix.ui.presentation.preLoginSettings

class ReportIssueButtonAction constructor(private val activity: PreLoginSettingsActivity)
    : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.reportIssue()
    }
}
