package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.a
import androidx.compose.runtime.b

import unnamed.ComposableLambdaFactory
import unnamed.DpConverter
import unnamed.MutableStateHolder

/**
 * Trailing slot for the login text field; for fields that are not passwords it renders nothing.
 */
class PasswordVisibilityButton(
    private val isPasswordField: Boolean,
    private val passwordVisible: MutableStateHolder<Boolean>,
) : Function2<a, Int, Unit> {
    override fun invoke(composer: a, changed: Int) {
        if (changed and 0xb == 2 && composer.s()) {
            composer.z()
        } else {
            if (b.I()) {
                b.U(1335069507, changed, -1, "com.torranix.ui.presentation.login.LoginActivity2.LoginTextField.<anonymous> (LoginActivity2.kt:402)")
            }
            // Only password fields get the toggle; other fields go straight to the closing trace
            // check.
            if (isPasswordField) {
                // Only the third value, 16, is non-zero. Mask 11 (binary 1011) flags the other
                // three.
                val modifier = PaddingKt.m(
                    androidx.compose.ui.b.a_4,
                    0f,
                    0f,
                    DpConverter.toDp(16f),
                    0f,
                    11,
                    null,
                )
                val visible = passwordVisible
                // Remembered click handler, recreated when the state holder changes
                composer.e(1157296644)
                val invalid = composer.P(visible)
                var it = composer.f()
                if (invalid || it === a.a_4.a()) {
                    it = PasswordVisibilityToggle(visible)
                    composer.G(it)
                }
                composer.L()
                // The toggle and the icon share one state holder, so a click flips the flag the
                // icon reads next.
                IconButtonKt.a(
                    it as Function0<Unit>,
                    modifier,
                    false,
                    null,
                    null,
                    ComposableLambdaFactory.create(composer, 477408331, true, PasswordVisibilityIcon(passwordVisible)),
                    composer,
                    0x00030030,
                     28,
                )
            }
            if (b.I()) {
                b.T()
            }
        }
    }
}
