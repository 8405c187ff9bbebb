/*
 * Renders the versions entry at the end of the login list. It is a width-capped Row whose padding
 * depends on orientation, and its content comes from the activity's Versions composable, given the
 * current view state.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.Event

internal class LoginItemVersions(
    private val isLandscape: Boolean,
    private val activity: LoginActivity2,
    private val stateDelegate: State<Event<LoginViewState>>,
) {
    /**
     * Body of the versions item in LoginActivityListContent.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // widthIn sets a 600.dp maximum with no minimum, and the padding sits inside that cap.
        // Landscape gets 5.dp on top and 16.dp below. Portrait gets 40.dp on top and 5.dp below.
        val modifier = Modifier.widthIn(max = 600.dp)
            .padding(
                top = if (isLandscape) 5.dp else 40.dp,
                bottom = if (isLandscape) 16.dp else 5.dp
            )
        // Row with start arrangement and top alignment
        Row(modifier) {
            val state = stateDelegate.value
            val payload = state.peekContent()
            activity.Versions(payload)
        }
    }
}
