package unnamed

import androidx.compose.animation.core.RepeatMode

/**
 * With a damping ratio of 1 the spring is critically damped. The threshold is null unless one is
 * given.
 */
fun <T> spring(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
) = SpringSpec<T>(dampingRatio, stiffness, visibilityThreshold)

fun <T> tween(
    duration: Int = 300,
    delay: Int = 0,
    easing: Easing = FastOutSlowInEasing
) = TweenSpec<T>(duration, delay, easing)

/**
 * init runs on the config before the spec is built, so every frame added in init is included.
 */
fun <T> keyframes(init: KeyframesSpec.Config<T>.() -> Unit): KeyframesSpec<T> {
    val config = KeyframesSpec.Config<T>()
    config.init()
    return KeyframesSpec(config)
}

fun <T> repeatable(
    animation: DurationBasedAnimationSpec<T>,
    repeatMode: RepeatMode = RepeatMode.Restart,
    initialStartOffset: StartOffset = StartOffset(0)
) = InfiniteRepeatableSpec<T>(animation, repeatMode, initialStartOffset)

/**
 * A null value returns null without calling the converter.
 */
fun <T, V : AnimationVector> TwoWayConverter<T, V>.convertToVectorOrNull(value: T?): V? {
    return if (value == null) null else convertToVector(value)
}
