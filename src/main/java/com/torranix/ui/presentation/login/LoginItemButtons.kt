/*
 * Renders the buttons entry of the login list as a Row with 16.dp of bottom padding. The Row's
 * content comes from the activity's Buttons composable, given the current view state.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.Event

internal class LoginItemButtons(
    private val activity: LoginActivity2,
    private val stateDelegate: State<Event<LoginViewState>>,
) {
    /**
     * Body of the buttons item in LoginActivityListContent.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val modifier = Modifier.padding(bottom = 16.dp)
        // Row with start arrangement and top alignment
        Row(modifier) {
            // Reading the State value during composition makes this item recompose whenever a new
            // state is set.
            val state = stateDelegate.value
            val payload = state.peekContent()
            activity.Buttons(payload)
        }
    }
}
