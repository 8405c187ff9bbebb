/*
 * Paints one solid color over the whole drawing area. It has no intrinsic size, so it fills
 * whatever bounds it is given. The alpha and color filter passed in through Painter are stored and
 * then used by onDraw itself.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class ColorPainter(val color: Color) : Painter() {
    override val intrinsicSize: Size = Size.Unspecified
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() = drawRect(color, alpha = alpha, colorFilter = colorFilter)

    /**
     * Only color is compared, so painters with different stored alpha or filter values still count
     * as equal, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPainter) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        val paramString = "color=$color"
        return "ColorPainter($paramString)"
    }
}
