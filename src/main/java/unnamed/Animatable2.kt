/*
 * Declares a suspending animate contract that takes an animation spec, a start value and a start
 * velocity, receives values of T through block, and returns an AnimationResult.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface Animatable2<T, V : AnimationVector> {

    suspend fun animate(
        animationSpec: FloatTransform,
        startValue: T,
        startVelocity: T,
        block: (T) -> Unit
    ): AnimationResult<T, V>
}
