/*
 * Draws one frame of the sync button's animated label, centred vertically in the button's row.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import unnamed.PreLoginSettingsState

/**
 * Draws the label that AnimatedContent hands over; labelText holds the label text.
 */
internal class OverrideCodeSyncLabel(
    private val data: PreLoginSettingsState,
    private val outlinedButton: RowScope
) {
    @Composable
    operator fun invoke(animatedContent: AnimatedContentScope, labelText: String) {
        // The primary colour is used while sync can be started, and onSurface while it runs or
        // after it completes. The colour comes from the state passed to the constructor, not from
        // labelText.
        val color = if (data.overrideCodeSyncEnabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        // The captured RowScope supplies align here, because the AnimatedContent scope has no row
        // alignment.
        Text(
            text = labelText,
            modifier = with(outlinedButton) { Modifier.align(Alignment.CenterVertically) },
            color = color,
            fontSize = 18.sp
        )
    }
}
