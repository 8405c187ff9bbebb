/*
 * Integer rectangle given by its edges, with derived width, height and packed center.
 */
package unnamed

data class IntRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    val height: Int get() = bottom - top
    val width: Int get() = right - left
    /**
     * Integer division rounds the half-size toward zero. For example, left 0 and right 5 give a
     * center x of 2.
     */
    val center: Long get() = PackedOffset.pack(left + width / 2, top + height / 2)


    override fun toString(): String {
        return "IntRect.fromLTRB($left, $top, $right, $bottom)"
    }

    companion object {
        val EMPTY = IntRect(0, 0, 0, 0)
    }
}
