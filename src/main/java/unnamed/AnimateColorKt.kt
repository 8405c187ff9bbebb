/*
 * Animates a ColorOps value toward a target and exposes it as Compose state. It uses a spring by
 * default and a vector converter built for the target's color space.
 */
package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

val DefaultSpring = spring<ColorOps>()

@Composable
fun animateColorAsState(
    targetValue: ColorOps,
    animationSpec: AnimationSpec<ColorOps> = DefaultSpring,
    label: String = "ColorAnimation",
    finishedListener: ((ColorOps) -> Unit)? = null
): State<ColorOps> {
    val colorSpace = targetValue.colorSpace
    // The converter is kept across recompositions and rebuilt when the target's color space
    // changes, so targets in one color space share it.
    val converter = remember(colorSpace) {
        (ColorOps.VectorConverter)(targetValue.colorSpace)
    }
    return animateValueAsState(targetValue, converter, animationSpec, label = label, finishedListener = finishedListener)
}
