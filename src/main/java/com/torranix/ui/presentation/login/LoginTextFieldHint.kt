package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.a
import androidx.compose.runtime.b

import unnamed.ColorLoader
import unnamed.ColorResources
import unnamed.DpConverter

class LoginTextFieldHint(
    private val hint: String,
    private val dirty: Int,
) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        if (changed and 0xb == 2 && composer.s()) {
            composer.z()
        } else {
            if (b.I()) {
                b.U(-1814538138, changed, -1, "com.torranix.ui.presentation.login.LoginActivity2.LoginTextField.<anonymous> (LoginActivity2.kt:385)")
            }
            // Padding mask 14 (binary 1110) flags the three 0f values. Mask 0x01FFF8 sets bits 3
            // to 16, flagging every argument after the colour. The flags expression reads left to
            // right: for dirty = 0x0E00, shr 9 gives 7, and 14 gives 6, or 48 gives 54.
            TextKt.b(
                hint,
                PaddingKt.m(
                    androidx.compose.ui.b.a_4,
                    DpConverter.toDp(20f),
                    0f,
                    0f,
                    0f,
                    14,
                    null,
                ),
                ColorLoader.load(ColorResources.hint_color, composer, 0),
                 0L,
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
                dirty shr 9 and 0b1110 or 48,
                 0,
                0x01FFF8,
            )
            if (b.I()) {
                b.T()
            }
        }
    }
}
