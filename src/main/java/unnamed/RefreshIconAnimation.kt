package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

/**
 * The alpha of a sync icon while its sync runs: it pulses between faint and opaque for as long as
 * the icon is composed.
 */
@Composable
fun refreshIconAnimation(): Float {
    val transition = rememberInfiniteTransition(label = "refresh icon")
    val alpha by transition.animateFloat(
        initialValue = 0.2f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
        label = "refresh icon alpha"
    )
    return alpha
}
