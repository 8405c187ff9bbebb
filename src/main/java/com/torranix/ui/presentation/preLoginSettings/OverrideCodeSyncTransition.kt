package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import unnamed.AnimationSpecs
import unnamed.ContentTransition

/**
 * Transition used for the sync button label. The first part uses a 300 ms tween with no delay, and
 * the second a 1 ms tween. As a result, one side of the change takes 300 ms while the other is
 * almost immediate.
 */
internal object OverrideCodeSyncTransition : Function1<AnimatedContentTransitionScope<String>, ContentTransition> {

    override fun invoke(animatedContent: AnimatedContentTransitionScope<String>): ContentTransition {
        return AnimatedContentKt.f(
            EnterExitTransitionKt.i(
                AnimationSpecs.tween(
                    300,
                    0,
                    null,
                    6,
                    null
                ),
                0.0f,
                2,
                null
            ),
            EnterExitTransitionKt.k(
                AnimationSpecs.tween(
                    1,
                    0,
                    null,
                    6,
                    null
                ),
                0.0f,
                2,
                null
            )
        )
    }
}
