/*
 * Defines the one-off effects the login screen can receive, some carrying a message or date string
 * for dialogs and form errors.
 */
package com.torranix.ui.presentation.login

import unnamed.ViewEffect

sealed class LoginEffect : ViewEffect {
    object OpenPlayStore : LoginEffect()
    object ShowHealthCheck : LoginEffect()
    data class LoginFormError(val message: String) : LoginEffect()
    data class NewVersionDialog(val message: String) : LoginEffect()
    data class NightShiftDialog(val dateStr: String) : LoginEffect()
    object OpenVehicles : LoginEffect()
}
