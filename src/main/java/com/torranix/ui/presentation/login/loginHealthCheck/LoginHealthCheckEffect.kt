/*
 * Effects the view model emits through uiEvents; Dismiss asks the dialog to close.
 */
package com.torranix.ui.presentation.login.loginHealthCheck

import unnamed.UiEffect

sealed class LoginHealthCheckEffect: UiEffect {
    object Dismiss: LoginHealthCheckEffect()
}
