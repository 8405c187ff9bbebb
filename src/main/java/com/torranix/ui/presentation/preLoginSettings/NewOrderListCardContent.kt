package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import unnamed.ColorResources
import unnamed.PreLoginSettingsState
import unnamed.m73
import unnamed.mg0
import unnamed.r64
import unnamed.sp
import unnamed.vu
import unnamed.w21
import unnamed.xx

/**
 * This matches MateAppCardCardContent except that the card modifier has no SizeKt.i step and m73.c
 * gets 36f instead of 46f.
 */
internal class NewOrderListCardContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) : Lambda<r64>(2), w21<Composer, Int, r64> {
    override fun invoke(composer: Composer, changed: Int): r64 {
        // Skipping requires that the bits under 0xb equal exactly 2 and that composer.s() is true;
        // for example, changed = 3 composes again.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.z()
        } else {
            if (ComposerKt.I()) {
                ComposerKt.traceEventStart(-889836985, changed, -1, "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.NewOrderList.<anonymous> (PreLoginSettingsActivity.kt:917)")
            }

            val cardModifier = SizeKt.h(Modifier, 0f, 1, null)
            val padding = 20f
            val topPadding = mg0.n(padding)
            val shape = m73.c(mg0.n(36f))
            val colors = sp.a.b(vu.a(ColorResources.background_card, composer, 0), 0L, 0L, 0L, composer, (sp.b or 0) shl 12, 14)

            // The key 1150379285 is also the one NewOrderListRowContent traces with, so keep the
            // two values equal.
            CardKt.a(PaddingKt.m(cardModifier, mg0.n(padding), topPadding, mg0.n(padding), 0f, 8, null), shape, colors, null, null, xx.b(
                composer, 1150379285, true, NewOrderListRowContent(state, activity)
            ), composer, 196608, 24)

            // This is paired with the start call through the same ComposerKt.I() check.
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        }
        return r64.a
    }
}
