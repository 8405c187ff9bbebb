/*
 * Thin factories for Compose animation specs that fill in default arguments, plus a vector
 * conversion that accepts null. Most pass their arguments straight to the matching spec
 * constructor.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.RepeatableSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter

/**
 * Defaults give a critically damped spring (ratio 1) with stiffness 1500 and no visibility
 * threshold.
 */
fun <T> spring(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
) = SpringSpec<T>(dampingRatio, stiffness, visibilityThreshold)

/**
 * Default is a 300 ms tween with no delay, using FastOutSlowInEasing.
 */
fun <T> tween(
    duration: Int = 300,
    delay: Int = 0,
    easing: Easing = FastOutSlowInEasing
) = TweenSpec<T>(duration, delay, easing)

/**
 * init runs on the config before KeyframesSpec is built, so every keyframe must be declared inside
 * the block.
 */
fun <T> keyframes(init: KeyframesSpec.KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> {
    val config = KeyframesSpec.KeyframesSpecConfig<T>()
    config.init()
    return KeyframesSpec(config)
}

/**
 * Defaults restart each iteration from the beginning, with a zero initial offset.
 */
fun <T> repeatable(
    iterations: Int,
    animation: DurationBasedAnimationSpec<T>,
    repeatMode: RepeatMode = RepeatMode.Restart,
    initialStartOffset: StartOffset = StartOffset(0)
) = RepeatableSpec<T>(iterations, animation, repeatMode, initialStartOffset)

/**
 * A null value gives null and never reaches the converter.
 */
fun <T, V : AnimationVector> TwoWayConverter<T, V>.convertToVectorOrNull(value: T?): V? {
    return if (value == null) null else convertToVector(value)
}
