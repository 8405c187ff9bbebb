package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A blue press ripple, with the default alpha values of a light theme.
 */
object RippleThemeWithBlue : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color(0xFF2196F3)

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color(0xFF2196F3), lightTheme = true)
}
