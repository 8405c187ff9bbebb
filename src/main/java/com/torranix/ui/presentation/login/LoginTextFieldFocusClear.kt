package com.torranix.ui.presentation.login

import unnamed.FocusController
import unnamed.KeyboardActionContext

/**
 * Keyboard action handler that ignores which action fired and only clears focus.
 */
class LoginTextFieldFocusClear(
    private val focusManager: FocusController,
) : Function1<KeyboardActionContext, Unit> {
    override fun invoke(actions: KeyboardActionContext) {
        focusManager.clearFocus()
    }
}
