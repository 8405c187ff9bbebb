/*
 * A list node that reports itself open and whose next node is the ClosedNode it wraps.
 */
package unnamed

class OpenNode(val node: ClosedNode) : ListNode {
    override val isClosed: Boolean
        get() = false
    override val next: ClosedNode
        get() = node

    override fun toString(): String = super.toString()
}
