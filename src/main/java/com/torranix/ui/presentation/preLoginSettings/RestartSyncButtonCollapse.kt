/*
 * Click callback that always collapses the shared expanded state by setting it to false.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.runtime.MutableState

class RestartSyncButtonCollapse constructor(private val expandedDelegate: MutableState<Boolean>)
    : Function0<Unit> {
    override fun invoke() {
        expandedDelegate.value = false
    }
}
