/*
 * Tests whether a packed position lies inside a node's laid-out rectangle. It also runs a pair of
 * pointer callbacks for an event. isPointInside and applyTo only forward to the other two
 * functions.
 */
package unnamed

/** Checks whether [position] lies within the bounds of [node]. */
internal fun isPointOnSurface(node: MeasureNode, position: Long): Boolean {
    // A detached node or coordinates without a size count as a miss before any size is read.
    if (!node.coordinator.isAttached) return false
    val coordinates = NodeOwners.owner(node).pointerData
    if (!coordinates.hasSize) return false

    val size = coordinates.size
    val width = IntSize.width(size)
    val height = IntSize.height(size)
    val topLeft = coordinates.position()
    val left = OffsetUtils.x(topLeft)
    val top = OffsetUtils.y(topLeft)
    val bottom = top + height
    val x = OffsetUtils.xCoordinate(position)
    val y = OffsetUtils.yCoordinate(position)

    // All four edges are inclusive. For example, with left 10 and width 20, both x = 10 and x = 30
    // are hits, while 31 is a miss.
    return (left <= x && x <= left + width) && (top <= y && y <= bottom)
}

internal fun ActionCallbacks.applyWithRefresh(event: PointerEvent) {
    // onLoad always runs before onUpdate for the same event.
    onLoad(event)
    onUpdate(event)
}

internal fun isPointInside(node: MeasureNode, position: Long): Boolean = isPointOnSurface(node, position)

internal fun ActionCallbacks.applyTo(event: PointerEvent) = applyWithRefresh(event)
