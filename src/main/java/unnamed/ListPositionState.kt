/*
 * Declares read-only size, firstIndex and lastIndex properties plus a reset operation.
 */
package unnamed

interface ListPositionState {

    val size: Int

    val firstIndex: Int

    val lastIndex: Int

    fun reset()

    companion object
}
