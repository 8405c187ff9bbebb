package com.torranix.ui.presentation.login

import unnamed.MutableStateHolder

class PasswordVisibilityToggle(
    private val passwordVisible: MutableStateHolder<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Inverts the current flag, so two calls restore the original value.
        LoginActivity2.setPasswordVisible(passwordVisible, !LoginActivity2.isPasswordVisible(passwordVisible))
    }
}
