package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A gray press ripple with the default alpha values of a light theme.
 */
object GrayRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color.Gray

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color.Gray, lightTheme = true)
}
