/*
 * Renders the inputs entry of the login list as a Row whose top padding depends on orientation.
 * The Row's content comes from the activity's Inputs composable, given the current view state.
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

internal class LoginItemInputs(
    private val isLandscape: Boolean,
    private val activity: LoginActivity2,
    private val stateDelegate: State<Event<LoginViewState>>,
) {
    /**
     * Body of the inputs item in LoginActivityListContent.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // In landscape the gap above the inputs shrinks from 40.dp to 5.dp.
        val modifier = Modifier.padding(top = if (isLandscape) 5.dp else 40.dp)
        // Row with start arrangement and top alignment
        Row(modifier) {
            // The state is read here, so a new state recomposes only this item's content.
            val state = stateDelegate.value
            val payload = state.peekContent()
            activity.Inputs(payload)
        }
    }
}
