/*
 * Click handler that starts the daily sync through the activity's view model.
 */
package com.torranix.ui.presentation.preLoginSettings

internal class OverrideCodeSyncClick(
    private val activity: PreLoginSettingsActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.viewModel.startDailySync()
    }
}
