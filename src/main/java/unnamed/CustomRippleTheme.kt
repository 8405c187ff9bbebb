package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The press ripple of buttons drawn as white pills: dark, with the default alpha values of a light theme.
 */
object CustomRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color(0xFF212121)

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color(0xFF212121), lightTheme = true)
}
