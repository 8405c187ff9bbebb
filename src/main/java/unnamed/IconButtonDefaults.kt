/*
 * Supplies default icon button colors from the theme, cached on ThemeColors when first read and
 * then adjusted to the current LocalContentColor.
 */
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable

object IconButtonDefaults {

    /**
     * Creates a [IconButtonColorSet] with the default icon button colors, following the
     * current content color.
     */
    @Composable
    fun iconButtonColors(): IconButtonColorSet {
        val colors = ThemeValues.colorScheme.defaultIconButtonColors
        val contentColor = LocalContentColor.current
        // When the cached content color differs from the current one, a copy replaces both content
        // colors, and the disabled content color uses the current color at 0.38 alpha.
        return if (colors.contentColor != contentColor) {
            colors.copy(contentColor = contentColor, disabledContentColor = contentColor.copy(alpha = 0.38f))
        } else {
            colors
        }
    }

    internal val ThemeColors.defaultIconButtonColors: IconButtonColorSet
        @Composable
        get() {
            // The cache is filled on the first read with the content color current at that moment.
            // Later reads return it even if LocalContentColor has changed, and iconButtonColors
            // corrects that mismatch.
            var colors = iconButtonColorsCache
            if (colors == null) {
                val contentColor = LocalContentColor.current
                colors = IconButtonColorSet(
                    containerColor = ColorOps.Transparent,
                    contentColor = contentColor,
                    disabledContainerColor = ColorOps.Transparent,
                    disabledContentColor = contentColor.copy(alpha = 0.38f),
                )
                iconButtonColorsCache = colors
            }
            return colors
        }
}
