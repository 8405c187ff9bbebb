package com.torranix.ui.presentation.preLoginSettings

/**
 * Click handler that forwards to the view model's startCompleteSync and keeps the activity reference.
 */
class RestartSyncButtonRestartAction constructor(private val activity: PreLoginSettingsActivity)
    : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.startCompleteSync()
    }
}
