/*
 * Click handler that inverts the shared password-visibility flag, so repeated taps alternate
 * between true and false.
 */
package com.torranix.ui.presentation.login

import androidx.compose.runtime.MutableState

class PasswordVisibilityToggle(
    private val passwordVisible: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
