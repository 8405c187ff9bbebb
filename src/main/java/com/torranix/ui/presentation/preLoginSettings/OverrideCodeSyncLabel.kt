package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import unnamed.Alignments
import unnamed.AnimatedItemScope
import unnamed.ColorOps
import unnamed.PreLoginSettingsState
import unnamed.RowContentScope
import unnamed.SpConverter

/**
 * Draws the label that AnimatedContent hands over; targetCount holds the label text, not a number.
 */
internal class OverrideCodeSyncLabel(
    private val data: PreLoginSettingsState,
    private val outlinedButton: RowContentScope
) : Function4<AnimatedItemScope, String, Composer, Int, Unit> {

    override fun invoke(animatedContent: AnimatedItemScope, targetCount: String, composer: Composer, changed: Int) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1373771410,
                changed,
                -1,
                "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.OverrideCodeLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:382)"
            )
        }
        // Primary colour only while a sync can be started. In-progress and completed labels use
        // onSurface.
        val color = if (data.overrideCodeSyncEnabled) ColorOps.Companion.primary() else ColorOps.Companion.onSurface()
        val fontSize = SpConverter.sp(18)
        TextKt.b(
            targetCount,
            outlinedButton.align(Modifier.Companion, Alignments.Companion.centerVertically()),
            color,
            fontSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            ((changed shr 3) and 14) or 3072,
            0,
            131056
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
