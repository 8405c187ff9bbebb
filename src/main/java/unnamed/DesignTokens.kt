/*
 * Groups Material 3 color-scheme keys, one shape key and one size as constants. Each default entry
 * points to another entry, so defaultColor is Primary, defaultSize is 4 dp and defaultShape is
 * CornerNone.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Color, shape and size tokens used by the screens.
 */
internal object DesignTokens {
    val primaryColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    val defaultColor: ColorSchemeKeyTokens = primaryColor
    val tertiaryColor = ColorSchemeKeyTokens.Tertiary
    val primaryContainerColor = ColorSchemeKeyTokens.PrimaryContainer
    val surfaceVariantColor = ColorSchemeKeyTokens.SurfaceVariant
    val tertiaryContainerColor = ColorSchemeKeyTokens.TertiaryContainer
    val minSize: Dp = 4.0.dp
    val defaultSize = minSize
    val cornerShape: ShapeKeyTokens = ShapeKeyTokens.CornerNone
    val defaultShape = cornerShape
}
