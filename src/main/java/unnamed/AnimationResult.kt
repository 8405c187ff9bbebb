/*
 * Pairs a final value with an AnimationState; targetState is only another name that returns the
 * same endState object.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

class AnimationResult<T, V : AnimationVector>(
    val value: T,
    val endState: AnimationState<T, V>,
) {
    val targetState: AnimationState<T, V>
        get() = endState
}
