/*
 * Declares an animation spec over vectors: play time in nanoseconds plus initial, target and
 * velocity vectors yield value, velocity, target or duration.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface VectorizedAnimationSpec<V : AnimationVector> {
    fun isInfinite(): Boolean
    fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
    fun getTargetValue(initialValue: V, targetValue: V, initialVelocity: V): V
    fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long
}
