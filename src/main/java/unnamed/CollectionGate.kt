/*
 * Declares how a MeasureNode is registered and removed; removal returns a Boolean.
 */
package unnamed

interface CollectionGate {
    fun register(node: MeasureNode)

    fun remove(node: MeasureNode): Boolean
}
