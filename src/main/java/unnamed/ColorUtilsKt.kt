package unnamed

import android.graphics.Color

/**
 * Determines if a color is considered "dark" based on its perceived brightness.
 * Uses the Rec. 601 luma formula to calculate brightness.
 *
 * @param color The color to check.
 * @param percentage The percentage of darkness to consider.
 * @return `true` if the color is considered dark, `false` otherwise.
 */
fun isDark(color: Int, percentage: Double = 0.5) = when (color) {
    // Only the exact value 0 is excluded; other colours are judged on RGB alone, ignoring alpha.
    Color.TRANSPARENT -> false
    else -> {
        val brightness =
            0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        // Black gives 1 and white 0; grey 128 gives about 0.498, just under the 0.5 default, so
        // not dark.
        val darkness = 1 - brightness / 255
        darkness >= percentage
    }
}

/**
 * Applies an alpha value to a color.
 *
 * @param color The color to modify.
 * @param alpha The alpha value (0.0 to 1.0).
 * @return The color with the applied alpha value.
 */
fun withAlpha(color: Int, alpha: Float): Int {
    return Color.argb(
        (alpha * 255).toInt(),
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    )
}
