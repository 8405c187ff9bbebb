/*
 * Computes the end value of a vectorized animation: it asks the spec for its total duration from
 * the start, target and velocity vectors, then samples the spec at exactly that playtime with the
 * same three vectors.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

class AnimationVectorHelper<V: AnimationVector?>{

    companion object{
        @JvmStatic
        inline fun interpolate(
            anim: VectorizedAnimationSpec<AnimationVector>,
            initialValue: AnimationVector,
            targetValue: AnimationVector,
            initialVelocity: AnimationVector
        ): AnimationVector {
            val playtime = anim.getDurationNanos(initialValue, targetValue, initialVelocity)
            return anim.getValueFromNanos(playtime, initialValue, targetValue, initialVelocity)
        }
    }
}
