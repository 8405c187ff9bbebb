package com.torranix.ui.presentation.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import unnamed.Event

internal class LoginItemNightShift(
    private val activity: LoginActivity2,
    private val stateDelegate: State<Event<LoginViewState>>,
) {
    /**
     * Unlike the other items, this one opens no Row of its own.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val state = stateDelegate.value
        val payload = state.peekContent()
        // Layout, padding and arrangement are left entirely to NightShiftLayout.
        activity.NightShiftLayout(payload)
    }
}
