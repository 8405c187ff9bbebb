package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.PreLoginSettingsState
import unnamed.UiState

/**
 * Builds the settings list; items are added in on-screen order, with the first item built by
 * firstItemContent.
 */
private class PreLoginSettingsLazyContent(
    private val isLandscape: Boolean,
    private val activity: PreLoginSettingsActivity,
    private val state: State<UiState<PreLoginSettingsState>>
) : Function1<LazyListScope, Unit> {

    override fun invoke(it: LazyListScope) {
        it.item { firstItemContent(activity,state) }
        it.item {
            activity.callBiggerFontSizeOption(state.value.data)
        }
        it.item {
            activity.callNewOrderList(state.value.data)
        }
        it.item {
            activity.callMateAppCard(state.value.data)
        }
        it.item {
            activity.callOverrideCodeLayout(state.value.data)
        }
        it.item {
            activity.callOrientationLayout(state.value.data)
        }
        // The developer server and read-only cards appear only while the state reports developer
        // mode.
        if (state.value.data.isDeveloperMode) {
            it.item {
                activity.callDeveloperServerCard(state.value.data)
            }
            it.item {
                activity. callReadOnlyModeCard(state.value.data)
            }
        }
        // In landscape, restart-sync and report-issue are list items; otherwise a single
        // placeholder item stands in their place.
        if (isLandscape) {
            it.item {
                activity.callRestartSyncButton(state.value.data)
            }
            it.item {
                // Bottom padding leaves 16dp below the last list item.
                Row(modifier = Modifier.padding(bottom = 16.dp)) {
                    activity.callReportIssueButton(state.value.data)
                }
            }
        } else {
            it.item(content = placeholderItem())
        }
    }
}
