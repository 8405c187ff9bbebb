/*
 * Fills the login screen's lazy list with a fixed sequence of items: an optional top spacer, then
 * the logo, a spacer, inputs, night-shift section, buttons and versions. Each content item
 * delegates to a small composable class that reads the shared state holder itself.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import unnamed.Event

internal class LoginActivityListContent(
    private val isLandscape: Boolean,
    private val activity: LoginActivity2,
    private val stateDelegate: State<Event<LoginViewState>>,
) : (LazyListScope) -> Unit {
    /**
     * Items are added in list order, so reordering these calls reorders the screen.
     */
    override fun invoke(scope: LazyListScope) {
        // The first item is only shown in portrait
        if (!isLandscape) {
            scope.item(
                null,
                null,
                LoginActivity2Composables.portraitTopSpacer
            )
        }
        // With a null key, Compose keys each item by its position in the list.
        scope.item(null, null) {
            LoginItemLogo(isLandscape, activity, stateDelegate)(this)
        }
        scope.item(
            null,
            null,
            LoginActivity2Composables.logoSpacer
        )
        scope.item(null, null) {
            LoginItemInputs(isLandscape, activity, stateDelegate)(this)
        }
        scope.item(null, null) {
            LoginItemNightShift(activity, stateDelegate)(this)
        }
        scope.item(null, null) {
            LoginItemButtons(activity, stateDelegate)(this)
        }
        scope.item(null, null) {
            LoginItemVersions(isLandscape, activity, stateDelegate)(this)
        }
    }
}
