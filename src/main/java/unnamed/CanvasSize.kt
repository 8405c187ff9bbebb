package unnamed

/**
 * Width and height in pixels of a drawing canvas; -1 stands for match parent.
 */
data class CanvasSize(
    val width: Int,
    val height: Int
)
