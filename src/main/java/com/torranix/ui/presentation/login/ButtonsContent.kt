package com.torranix.ui.presentation.login

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.a
import androidx.compose.runtime.b

import unnamed.BorderStrokes
import unnamed.ButtonColorDefaults
import unnamed.ColorLoader
import unnamed.ColorOps
import unnamed.ColorResources
import unnamed.DpConverter
import unnamed.GradientBrush
import unnamed.LoginUiState
import unnamed.RoundedShapes

class ButtonsContent(
    private val state: LoginUiState,
    private val activity: LoginActivity2,
) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        // Infix `and` binds tighter than `==`, so this compares `(changed and 0xb)` with 2.
        if (changed and 0xb == 2 && composer.s()) {
            composer.z()
        } else {
            if (b.I()) {
                b.U(-869185089, changed, -1, "com.torranix.ui.presentation.login.LoginActivity2.Buttons.<anonymous> (LoginActivity2.kt:243)")
            }
            // Uses the same 600 and 92 values as NightShiftLayout, so the button and the card
            // match; change them together.
            val sizeModifier = androidx.compose.foundation.layout.SizeKt.i(
                androidx.compose.foundation.layout.SizeKt.h(
                    SizeKt.r(
                        androidx.compose.ui.b.a_4,
                        0f,
                        DpConverter.toDp(600f),
                        1,
                        null,
                    ),
                    0f,
                    1,
                    null,
                ),
                DpConverter.toDp(92f),
            )
            val paddingTop = DpConverter.toDp(20f)
            val paddingHorizontal = DpConverter.toDp(30f)
            val paddingStart = DpConverter.toDp(30f)
            // Passes 30, 20, 30 and 0. Mask 8 (binary 1000) flags only the fourth value, the one
            // left at 0f.
            var modifier = PaddingKt.m(sizeModifier, paddingHorizontal, paddingTop, paddingStart, 0f, 8, null)
            // Orange gradient background with rounded corners
            modifier = BackgroundKt.b(
                modifier,
                GradientBrush.fromColors(
                    listOf(
                        ColorLoader.load(ColorResources.orange_gradient_start, composer, 0),
                        ColorLoader.load(ColorResources.orange_gradient_end, composer, 0),
                    ),
                ),
                RoundedShapes.create(DpConverter.toDp(46f)),
                0f,
                4,
                null,
            )
            val isEnabled = state.isEnabled()
            // The transparent colour lets the gradient on the modifier show through. The flags are
            // (STABLE shl 12) or 6, and mask 0b1110 flags the three 0L colours.
            val defaultButtonColors = ButtonColorDefaults.colors(
                ColorOps.transparent,
                 0L,
                 0L,
                 0L,
                composer,
                ButtonColorDefaults.STABLE shl 12 or 0b0110,
                0b1110,
            )
            val buttonElevation = null
            // A zero-width transparent border draws nothing over the gradient edge.
            val border = BorderStrokes.create(DpConverter.toDp(0f), ColorOps.transparent)
            // Same 46 radius as the gradient background; keep the two equal.
            val buttonShape = RoundedShapes.create(DpConverter.toDp(46f))
            val buttonContentPadding = null
            val interactionSource = null
            // Mask 0x01A0 is binary 1 1010 0000, setting bits 5, 7 and 8. These match the
            // elevation, interaction source and content padding passed as null.
            ButtonKt.b(
                ButtonsOnClick(activity),
                modifier,
                isEnabled,
                buttonShape,
                defaultButtonColors,
                buttonElevation,
                border,
                interactionSource,
                buttonContentPadding,
                `ComposableSingletons$LoginActivity2Kt`.buttonLabel,
                composer,
                806879232,
                0x01A0,
            )
            if (b.I()) {
                b.T()
            }
        }
    }
}
