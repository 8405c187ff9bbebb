package unnamed

/**
 * Creates a RoundRect whose four corners all use the radius [radiusX] by [radiusY].
 */
fun createRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radiusX: Float,
    radiusY: Float
): h73 {
    // One radius value carries both axes and is shared by all four corners.
    val radius = d30.a(radiusX, radiusY)
    return h73(left, top, right, bottom, radius, radius, radius, radius)
}

/**
 * Creates a RoundRect from the bounds of [rect] and the given corner radii.
 */
fun roundRectFromRect(
    rect: a13,
    topLeft: Long,
    topRight: Long,
    bottomRight: Long,
    bottomLeft: Long
): h73 {
    // rect's i, l, j and e fill the same left, top, right, bottom slots that createRoundRect uses.
    return h73(rect.i(), rect.l(), rect.j(), rect.e(), topLeft, topRight, bottomRight, bottomLeft)
}

/**
 * Creates a RoundRect based on the passed bounds and radius value.
 * The passed-in radius is applied to all four corners of the rectangle.
 */
fun createRoundRectWithRadius(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radius: Long
): h73 = createRoundRect(
    left = left,
    top = top,
    right = right,
    bottom = bottom,
    radiusX = c30.d(radius),
    radiusY = c30.e(radius)
)

/**
 * True when all four corners have the same radius, equal in x and y.
 */
val h73.isEllipse: Boolean
    get() {
        // Compares each x and y of h, i, c and b against the x of h(); one mismatch gives false.
        return c30.d(h()) == c30.e(h()) &&
            c30.d(h()) == c30.d(i()) &&
            c30.d(h()) == c30.e(i()) &&
            c30.d(h()) == c30.d(c()) &&
            c30.d(h()) == c30.e(c()) &&
            c30.d(h()) == c30.d(b()) &&
            c30.d(h()) == c30.e(b())
    }
