/*
 * Wraps an Android Paint behind properties for alpha, blend mode, style, stroke width and miter,
 * path effect, shader and color filter. Stroke cap and join are written through setters and read
 * back as separate values, and color is set as a Long. The wrapped Paint is exposed directly.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect

internal interface PaintWrapper {
    var alpha: Float
    var blendMode: Int
    var style: Int
    var strokeWidth: Float
    fun setStrokeCap(value: Int)
    fun setStrokeJoin(value: Int)
    var strokeMiter: Float
    var pathEffect: PathEffect?
    fun setColorValue(value: Long)
    fun setFilterQuality(value: Int)
    var shader: Shader
    var colorFilter: ColorFilter
    val strokeCapValue: Int
    val strokeJoinValue: Int
    val color: Long
    val nativePaint: Paint
}
