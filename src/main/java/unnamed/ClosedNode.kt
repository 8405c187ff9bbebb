/*
 * A list node that always reports itself closed and is its own next node.
 */
package unnamed

class ClosedNode() : kotlinx.coroutines.internal.a(), ListNode {
    override val isClosed: Boolean
        get() = true
    override val next: ClosedNode
        get() = this

    override fun toString(): String = super.toString()
}
