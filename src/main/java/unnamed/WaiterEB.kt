/*
 * Wraps one Waiter; equality stays by reference, and toString embeds the waiter's own string.
 */
package unnamed

class WaiterEB(
    val waiter: Waiter
) {
    override fun toString(): String = "WaiterEB($waiter)"
}
