package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.a
import androidx.compose.runtime.b

import unnamed.CardColorDefaults
import unnamed.ColorLoader
import unnamed.ColorResources
import unnamed.ComposableLambdaFactory
import unnamed.DpConverter
import unnamed.LoginUiState
import unnamed.RoundedShapes

/**
 * Card behind the night shift switch. It uses the same 600 and 92 values and 46 radius as the
 * login button in ButtonsContent.
 */
class NightShiftLayout(
    private val data: LoginUiState,
    private val activity: LoginActivity2,
) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        if (changed and 0xb == 2 && composer.s()) {
            composer.z()
        } else {
            if (b.I()) {
                b.U(-668395986, changed, -1, "com.torranix.ui.presentation.login.LoginActivity2.NightShiftLayout.<anonymous> (LoginActivity2.kt:430)")
            }
            val modifier = androidx.compose.foundation.layout.SizeKt.i(
                SizeKt.r(
                    androidx.compose.ui.b.a_4,
                    0f,
                    DpConverter.toDp(600f),
                    1,
                    null,
                ),
                DpConverter.toDp(92f),
            )
            val padding = DpConverter.toDp(20f)
            // 20 on every side around the card. Mask 24 (binary 11000) flags the two null
            // arguments.
            androidx.compose.material3.CardKt.a(
                PaddingKt.l(
                    modifier,
                    DpConverter.toDp(20f),
                    padding,
                    DpConverter.toDp(20f),
                    DpConverter.toDp(20f),
                ),
                RoundedShapes.create(DpConverter.toDp(46f)),
                CardColorDefaults.colors(
                    ColorLoader.load(ColorResources.background_card, composer, 0),
                    0L,
                    0L,
                    0L,
                    composer,
                    CardColorDefaults.STABLE shl 12,
                    0b1110,
                ),
                null,
                null,
                ComposableLambdaFactory.create(composer, 2051892348, true, NightShiftCardContent(data, activity)),
                composer,
                0x00030000,
                24,
            )
            if (b.I()) {
                b.T()
            }
        }
    }
}
