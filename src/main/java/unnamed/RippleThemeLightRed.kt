package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A light red press ripple, with the default alpha values of a light theme.
 */
object RippleThemeLightRed : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color(0xFFFF8A80)

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color(0xFFFF8A80), lightTheme = true)
}
