/*
 * Paints part of an image through Compose's Painter. The source offset and size pick the region,
 * and onDraw stretches it to the current draw area rounded to whole pixels. The source rectangle
 * is checked once at construction, and its size becomes the intrinsic size. The apply callbacks
 * store alpha and color filter, and each draw reads them back.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.roundToInt

/** Draws the [srcOffset]/[srcSize] region of [image], scaled to the draw area. */
class BitmapPainter(
    private val image: ListPositionState,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = getMathematicallySmallXAxisWithPoints(image.width, image.height)
) : Painter() {
    var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * This runs during construction, after image is set, so a bad rectangle throws
     * IllegalArgumentException before the painter exists. For example, a 100x50 image with a
     * source size of 120x50 fails.
     */
    private val validatedSrcSize: IntSize = validateSrcRect(srcOffset, srcSize)

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null

    override fun DrawScope.onDraw() {
        // A draw area of 99.6 by 40.4 becomes a destination of 100 by 40.
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = getMathematicallySmallXAxisWithPoints(size.width.roundToInt(), size.height.roundToInt()),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Returning true tells Painter that onDraw applies the value itself, so no separate layer is
     * used; applyColorFilter works the same way.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = validatedSrcSize.toSize()

    fun validateSrcRect(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(
            srcOffset.x >= 0 &&
                srcOffset.y >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height
        )
        return srcSize
    }

    /**
     * Alpha and color filter are left out of the comparison, as they are in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, filterQuality=$filterQuality)"
    }
}
