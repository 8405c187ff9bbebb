/*
 * Click callback that flips the shared expanded state, so repeated calls alternate between open
 * and closed.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.runtime.MutableState

class RestartSyncButtonExpandToggle constructor(private val expandedDelegate: MutableState<Boolean>)
    : Function0<Unit> {
    override fun invoke() {
        expandedDelegate.value = !expandedDelegate.value
    }
}
