package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import unnamed.CardStyles
import unnamed.ColorIds
import unnamed.ColorResources
import unnamed.ComposableLambdas
import unnamed.DpConverter
import unnamed.Orientation
import unnamed.PreLoginSettingsState
import unnamed.RoundedShapes

/**
 * A card with 36 dp rounded corners and the background_card colour, holding
 * OrientationCardContent.
 */
internal class OrientationCard(
    private val data: PreLoginSettingsState,
    private val defaultOrientation: Orientation,
    private val activity: PreLoginSettingsActivity
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the change flags show no change and the composer allows
        // skipping.
        if ((changed and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -2112345052,
                changed,
                -1,
                "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.OrientationLayout.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:192)"
            )
        }
        val fullWidth = SizeKt.h(Modifier.Companion, 0.0f, 1, null)
        // The same 20 dp value serves for both side and top spacing.
        val padding = 20f
        val top = DpConverter.dp(padding)
        // The lambda key must stay stable so the card content keeps its remembered state across
        // recompositions.
        CardKt.Card(
            PaddingKt.m(fullWidth, DpConverter.dp(padding), top, DpConverter.dp(padding), 0.0f, 8, null),
            RoundedShapes.rounded(DpConverter.dp(36f)),
            CardStyles.INSTANCE.cardColors(
                ColorResources.colorResource(ColorIds.background_card, composer, 0),
                0L,
                0L,
                0L,
                composer,
                CardStyles.stability shl 12,
                14
            ),
            null,
            null,
            ComposableLambdas.composableLambda(
                composer,
                -301019242,
                true,
                OrientationCardContent(data, defaultOrientation, activity)
            ),
            composer,
            196608,
            24
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
