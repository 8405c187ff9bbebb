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
 * Lambda(2) matches the two parameters of invoke, and MateAppCardRowContent uses Lambda(3) for its
 * three parameters.
 */
internal class MateAppCardCardContent(
    private val state: PreLoginSettingsState,
    private val activity: PreLoginSettingsActivity
) : Lambda<r64>(2), w21<Composer, Int, r64> {
    override fun invoke(composer: Composer, changed: Int): r64 {
        // Skipping requires both that the bits under 0xb equal exactly 2 and that composer.s() is
        // true. For example, changed = 3 gives 3 and 0xb = 3, so the card is composed again.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.z()
        } else {
            if (ComposerKt.I()) {
                ComposerKt.traceEventStart(-1579768469, changed, -1, "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.MateAppCard.<anonymous> (PreLoginSettingsActivity.kt:403)")
            }

            val cardModifier = SizeKt.i(SizeKt.h(Modifier, 0f, 1, null), mg0.n(92f))
            val padding = 20f
            val topPadding = mg0.n(padding)
            // The key 564254941 is also the one MateAppCardRowContent passes to traceEventStart,
            // so change both together.
            CardKt.a(PaddingKt.m(cardModifier, mg0.n(padding), topPadding, mg0.n(padding), 0f, 8, null), m73.c(mg0.n(46f)), sp.a.b(vu.a(ColorResources.background_card, composer, 0), 0L, 0L, 0L, composer, (sp.b or 0) shl 12, 14), null, null, xx.b(
                composer, 564254941, true, MateAppCardRowContent(state, activity)
            ), composer, 196608, 24)
            // This uses the same ComposerKt.I() check as the start call above, so either both run
            // or neither does.
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        }
        return r64.a
    }
}
