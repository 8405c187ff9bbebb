/*
 * Wraps a text-change callback so that each new string is written to the shared MutableState
 * before the caller's onChange sees it.
 */
package com.torranix.ui.presentation.login

import androidx.compose.runtime.MutableState

class LoginTextFieldValueChange(
    private val onChange: Function1<String, Unit>,
    private val valueDelegate: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // The text is stored first, so the state already holds the new value when onChange runs.
        valueDelegate.value = text
        onChange(text)
    }
}
