package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

// The new label fades in over 300 ms while the old one fades out almost at once.
internal object RestartSyncButtonContentTransform :
    Function1<AnimatedContentTransitionScope<String>, ContentTransform> {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<String>): ContentTransform {
        // The 1 ms fade-out removes the old label almost at once, so old and new text are not seen
        // blended while the new one fades in.
        return fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(1))
    }
}
