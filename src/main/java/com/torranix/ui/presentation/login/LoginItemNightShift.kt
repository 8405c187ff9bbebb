package com.torranix.ui.presentation.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import kotlin.jvm.internal.Lambda
import unnamed.LazyItemScope
import unnamed.LoginUiState
import unnamed.State
import unnamed.UiResource

internal class LoginItemNightShift(
    private val activity: LoginActivity2,
    private val stateDelegate: State<UiResource<LoginUiState>>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Unlike the other items, this one opens no Row, group or node of its own.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -303439272,
                changed,
                -1,
                "com.torranix.ui.presentation.login.LoginActivity2.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginActivity2.kt:172)"
            )
        }
        val state = LoginStateReader.readState(stateDelegate)
        val payload = state.data
        // Layout, padding and arrangement are left entirely to renderNightShiftLayoutFor. The key
        // -303439272 matches the one in LoginActivityListContent.
        LoginActivity2.renderNightShiftLayoutFor(activity, payload, composer, 72)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
