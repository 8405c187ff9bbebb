/*
 * Renders the logo entry of the login list as a Row with orientation-dependent top padding. The
 * Row's content comes from the activity's Logo composable, given the current view state.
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

internal class LoginItemLogo(
    private val isLandscape: Boolean,
    private val activity: LoginActivity2,
    private val stateDelegate: State<Event<LoginViewState>>,
) {
    /**
     * Body of the logo item in LoginActivityListContent.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // This is the same 5.dp landscape and 40.dp portrait rule as the inputs item, so the two
        // stay spaced alike.
        val modifier = Modifier.padding(top = if (isLandscape) 5.dp else 40.dp)
        // Row with start arrangement and top alignment
        Row(modifier) {
            val state = stateDelegate.value
            val payload = state.peekContent()
            activity.Logo(payload)
        }
    }
}
