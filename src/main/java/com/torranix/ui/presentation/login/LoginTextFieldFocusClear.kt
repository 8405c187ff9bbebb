/*
 * Keyboard-action handler that ignores the action scope it receives and clears the current focus
 * through the supplied FocusManager.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class LoginTextFieldFocusClear(
    private val focusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(actions: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
