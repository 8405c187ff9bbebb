package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import java.util.Locale
import unnamed.Alignments
import unnamed.ComposableLambdas
import unnamed.ContentScales
import unnamed.DpConverter
import unnamed.DrawableIds
import unnamed.PainterResources
import unnamed.PreLoginSettingsState
import unnamed.RowContentScope
import unnamed.StringResourceIds
import unnamed.StringResources
import unnamed.SyncIconAnimation

/**
 * Content of the override code sync button: an icon for the current sync state and an animated
 * label.
 */
internal class OverrideCodeSyncButtonContent(
    private val data: PreLoginSettingsState
) : Function3<RowContentScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(outlinedButton: RowContentScope, composer: Composer, changed: Int) {
        // When the caller has not said whether outlinedButton changed, the composer is asked and
        // the answer is recorded in dirty before the skip test.
        var dirty: Int = changed
        if ((dirty and 14) == 0) {
            dirty = if (composer.changed(outlinedButton)) {
                4
            } else {
                2
            } or dirty
        }
        // Skips the whole body when nothing changed and the composer allows skipping.
        if ((dirty and 91) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1046066408,
                dirty,
                -1,
                "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.OverrideCodeLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:337)"
            )
        }
        // Animated refresh icon while the sync is running
        composer.startReplaceableGroup(-1205039892)
        // Two flags give three states. When sync is enabled, no icon shows and the label reads
        // "sync". When it is disabled and not completed, a spinning refresh icon shows and the
        // label reads "in progress". When it is disabled and completed, a checkmark shows and the
        // label reads "completed".
        if (!data.overrideCodeSyncEnabled && !data.overrideCodeSyncCompletedAnimation) {
            val animation = SyncIconAnimation.animate(composer, 0)
            val icon = PainterResources.painterResource(DrawableIds.icon_refresh_white, composer, 0)
            val iconScale = ContentScales.Companion.fit()
            val iconModifier = PaddingKt.m(
                outlinedButton.align(Modifier.Companion, Alignments.Companion.centerVertically()),
                0.0f,
                0.0f,
                DpConverter.dp(16f),
                0.0f,
                11,
                null
            )
            // The layer block is remembered with the animation value as key. It is rebuilt only
            // when the value changes and is reused otherwise.
            val key: Any = animation
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(key)
            var layerBlock = composer.rememberedValue()
            if (invalid || layerBlock === Composer.Empty) {
                layerBlock = OverrideCodeAlpha(animation)
                composer.updateRememberedValue(layerBlock)
            }
            composer.endReplaceableGroup()
            ImageKt.Image(
                icon,
                "icon syncing in progress",
                GraphicsLayerModifierKt.graphicsLayer(iconModifier, layerBlock as (GraphicsLayerScope) -> Unit),
                null,
                iconScale,
                0.0f,
                null,
                composer,
                24632,
                104
            )
        }
        // Each conditional icon sits in its own group, so an absent branch does not shift the
        // slots of the code after it.
        composer.endReplaceableGroup()
        // Checkmark once the sync has completed
        composer.startReplaceableGroup(-1205038975)
        if (!data.overrideCodeSyncEnabled && data.overrideCodeSyncCompletedAnimation) {
            val icon = PainterResources.painterResource(DrawableIds.icon_checkmark_white, composer, 0)
            val iconScale = ContentScales.Companion.fit()
            ImageKt.Image(
                icon,
                "icon syncing completed",
                PaddingKt.m(
                    outlinedButton.align(Modifier.Companion, Alignments.Companion.centerVertically()),
                    0.0f,
                    0.0f,
                    DpConverter.dp(16f),
                    0.0f,
                    11,
                    null
                ),
                null,
                iconScale,
                0.0f,
                null,
                composer,
                24632,
                104
            )
        }
        composer.endReplaceableGroup()
        // Labels are uppercased with Locale.ROOT so the text does not depend on the device
        // locale's casing rules.
        val label = if (data.overrideCodeSyncEnabled) {
            composer.startReplaceableGroup(-1205038212)
            val stringResource = StringResources.stringResource(StringResourceIds.sync, composer, 0)
            composer.endReplaceableGroup()
            stringResource.uppercase(Locale.ROOT)
        } else {
            if (data.overrideCodeSyncCompletedAnimation) {
                composer.startReplaceableGroup(-1205038048)
                val stringResource2 = StringResources.stringResource(StringResourceIds.sync_completed, composer, 0)
                composer.endReplaceableGroup()
                stringResource2.uppercase(Locale.ROOT)
            } else {
                composer.startReplaceableGroup(-1205037914)
                val stringResource3 = StringResources.stringResource(StringResourceIds.sync_in_progress, composer, 0)
                composer.endReplaceableGroup()
                stringResource3.uppercase(Locale.ROOT)
            }
        }
        // The transition plays only when the label string changes. Two states that produced the
        // same text would switch without animation.
        AnimatedContentKt.AnimatedContent(
            label,
            null,
            OverrideCodeSyncTransition,
            Alignments.Companion.center(),
            "override code animation",
            null,
            ComposableLambdas.composableLambda(
                composer,
                1373771410,
                true,
                OverrideCodeSyncLabel(data, outlinedButton)
            ),
            composer,
            1600896,
            34
        )
        // Ends the trace only when one was started.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
