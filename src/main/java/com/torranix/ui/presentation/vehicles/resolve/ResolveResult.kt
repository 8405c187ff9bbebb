/*
 * Navigation results emitted when the resolve-issue screen exits.
 */
package com.torranix.ui.presentation.vehicles.resolve

import unnamed.NavigationEvent

sealed class ResolveResult: NavigationEvent {

    data class Exit(val result: Int, val issuesResolved: Boolean): ResolveResult()
}
