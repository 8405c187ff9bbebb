/*
 * Builds the transition for the sync button's label: the new text fades in over 300 ms while the
 * old one fades out.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object OverrideCodeSyncTransition : Function1<AnimatedContentTransitionScope<String>, ContentTransform> {

    override fun invoke(animatedContent: AnimatedContentTransitionScope<String>): ContentTransform {
        // The 1 ms fade-out makes the old label vanish almost at once instead of crossfading.
        return fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(1))
    }
}
