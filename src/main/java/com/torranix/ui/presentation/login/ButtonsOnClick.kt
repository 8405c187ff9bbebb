/*
 * Forwards a login-button tap to the activity's view model without passing any arguments.
 */
package com.torranix.ui.presentation.login

class ButtonsOnClick(
    private val activity: LoginActivity2,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.onLoginClicked()
    }
}
