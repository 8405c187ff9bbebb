/*
 * Turns a top-left offset and a size into an IntRect: offset (10,20) with size 30x40 gives right
 * 40 and bottom 60.
 */
package unnamed

object RectFactory {
    @JvmStatic
    fun toRect(offset: IntOffset, size: IntSize): IntRect = IntRect(
        left = offset.x,
        top = offset.y,
        right = offset.x + size.width,
        bottom = offset.y + size.height
    )
}
