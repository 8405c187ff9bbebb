/*
 * Switch callback that discards the new checked value and asks the view model to flip its
 * night-shift flag.
 */
package com.torranix.ui.presentation.login

class NightShiftToggle(
    private val activity: LoginActivity2,
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        activity.viewModel.onNightShiftChanged()
    }
}
