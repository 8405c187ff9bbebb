package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import unnamed.DrawableIds2
import unnamed.PreLoginSettingsState
import unnamed.StringResourceIds
import unnamed.refreshIconAnimation

/**
 * Content of the override code sync button: an icon for the current sync state and an animated
 * label.
 */
internal class OverrideCodeSyncButtonContent(
    private val data: PreLoginSettingsState
) {
    @Composable
    operator fun invoke(outlinedButton: RowScope) {
        // Animated refresh icon while the sync is running
        // Two flags give three states. When sync is enabled, no icon shows and the label reads
        // "sync". When it is disabled and not completed, a spinning refresh icon shows and the
        // label reads "in progress". When it is disabled and completed, a checkmark shows and the
        // label reads "completed".
        if (!data.overrideCodeSyncEnabled && !data.overrideCodeSyncCompletedAnimation) {
            val animation = refreshIconAnimation()
            // The layer block is remembered with the animation value as key. It is rebuilt only
            // when the value changes and is reused otherwise.
            val layerBlock = remember(animation) { OverrideCodeAlpha(animation) }
            Image(
                painter = painterResource(DrawableIds2.icon_refresh_white),
                contentDescription = "icon syncing in progress",
                modifier = with(outlinedButton) { Modifier.align(Alignment.CenterVertically) }
                    .padding(end = 16.dp)
                    .graphicsLayer(layerBlock),
                contentScale = ContentScale.Fit
            )
        }
        // Checkmark once the sync has completed
        if (!data.overrideCodeSyncEnabled && data.overrideCodeSyncCompletedAnimation) {
            Image(
                painter = painterResource(DrawableIds2.icon_checkmark_white),
                contentDescription = "icon syncing completed",
                modifier = with(outlinedButton) { Modifier.align(Alignment.CenterVertically) }
                    .padding(end = 16.dp),
                contentScale = ContentScale.Fit
            )
        }
        // Labels are uppercased with Locale.ROOT so the text does not depend on the device
        // locale's casing rules.
        val label = if (data.overrideCodeSyncEnabled) {
            stringResource(StringResourceIds.sync).uppercase(Locale.ROOT)
        } else {
            if (data.overrideCodeSyncCompletedAnimation) {
                stringResource(StringResourceIds.sync_completed).uppercase(Locale.ROOT)
            } else {
                stringResource(StringResourceIds.sync_in_progress).uppercase(Locale.ROOT)
            }
        }
        // The transition plays only when the label string changes. Two states that produced the
        // same text would switch without animation.
        AnimatedContent(
            targetState = label,
            transitionSpec = OverrideCodeSyncTransition,
            contentAlignment = Alignment.Center,
            label = "override code animation"
        ) { labelText ->
            OverrideCodeSyncLabel(data, outlinedButton)(this, labelText)
        }
    }
}
