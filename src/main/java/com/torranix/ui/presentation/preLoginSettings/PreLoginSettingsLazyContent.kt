/*
 * Builds the pre-login settings rows in a lazy list scope, and the activity draws each row from
 * the current state. Each item lambda reads the state's content when it composes, so a state
 * change redraws those rows. The test-version and orientation checks instead decide which items
 * exist at all.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.PreLoginSettingsState
import unnamed.Event

/**
 * Builds the settings list; items are added in on-screen order, with the first item built by
 * LoginDetailsItem.
 */
private class PreLoginSettingsLazyContent(
    private val isLandscape: Boolean,
    private val activity: PreLoginSettingsActivity,
    private val state: State<Event<PreLoginSettingsState>>
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        // The login-details row comes from a separate builder invoked on the item scope, unlike
        // the rows below, which call the activity directly.
        listScope.item { LoginDetailsItem(activity, state)(this) }
        listScope.item {
            activity.showBiggerFontSizeOption(state.value.peekContent())
        }
        listScope.item {
            activity.showNewOrderList(state.value.peekContent())
        }
        listScope.item {
            activity.showMateAppCard(state.value.peekContent())
        }
        listScope.item {
            activity.showOverrideCodeLayout(state.value.peekContent())
        }
        listScope.item {
            activity.showOrientationLayout(state.value.peekContent())
        }
        // Developer-server and read-only cards are added only when the state marks a test version;
        // this flag is read while the list is built, not inside an item.
        if (state.value.peekContent().testVersion) {
            listScope.item {
                activity.showDeveloperServerCard(state.value.peekContent())
            }
            listScope.item {
                activity.showReadOnlyModeCard(state.value.peekContent())
            }
        }
        // In landscape the restart-sync and report-issue buttons scroll as list items, with the
        // report row padded 16 dp at the bottom; otherwise one placeholder item takes their place.
        if (isLandscape) {
            listScope.item {
                activity.showRestartSyncButton(state.value.peekContent())
            }
            listScope.item {
                Row(modifier = Modifier.padding(bottom = 16.dp)) {
                    activity.showReportIssueButton(state.value.peekContent())
                }
            }
        } else {
            listScope.item(content = bottomButtonsPlaceholder)
        }
    }
}
