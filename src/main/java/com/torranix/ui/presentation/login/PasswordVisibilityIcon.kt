package com.torranix.ui.presentation.login

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.a
import androidx.compose.runtime.b

import unnamed.DpConverter
import unnamed.DrawableIds
import unnamed.IconSource
import unnamed.MutableStateHolder
import unnamed.VectorLoader

/**
 * Icon for the visibility button. It reads the flag on every call, so the image follows the
 * holder.
 */
class PasswordVisibilityIcon(
    private val passwordVisible: MutableStateHolder<Boolean>,
) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        if (changed and 0xb == 2 && composer.s()) {
            composer.z()
        } else {
            if (b.I()) {
                // 477408331 is also the key PasswordVisibilityButton passes when it wraps this
                // class; change both together.
                b.U(477408331, changed, -1, "com.torranix.ui.presentation.login.LoginActivity2.LoginTextField.<anonymous>.<anonymous> (LoginActivity2.kt:410)")
            }
            // One value for both sizes keeps the icon a 32 by 32 square.
            val iconSize = 32f
            val modifier = androidx.compose.foundation.layout.SizeKt.i(
                SizeKt.p(
                    androidx.compose.ui.b.a_4,
                    DpConverter.toDp(iconSize),
                ),
                DpConverter.toDp(iconSize),
            )
            // A true flag shows the "show" drawable, false the "hide" one.
            val icon = if (LoginActivity2.isPasswordVisible(passwordVisible)) {
                composer.e(521284395)
                val icon = VectorLoader.load(IconSource.Companion, DrawableIds.icon_text_field_show, composer, 0b1000)
                composer.L()
                icon
            } else {
                composer.e(521284520)
                val icon = VectorLoader.load(IconSource.Companion, DrawableIds.icon_text_field_hide, composer, 0b1000)
                composer.L()
                icon
            }
            // The description text is the same in both states. Mask 0x0078 (bits 3 to 6) flags the
            // trailing null and 0f arguments.
            ImageKt.a(
                icon,
                "show/hide password field",
                modifier,
                null,
                null,
                 0f,
                null,
                composer,
                0x01B0,
                0x0078,
            )
            if (b.I()) {
                b.T()
            }
        }
    }
}
