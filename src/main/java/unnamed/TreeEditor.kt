package unnamed

/**
 * Interface for editing a tree of nodes (insert, remove, and move).
 */
interface TreeEditor<N : Any> {
    /**
     * onBeginChanges and onEndChanges are declared as a pair. Call both around a batch of edits.
     */
    fun onBeginChanges()

    fun onEndChanges()

    // Inserts "nodeToInsert" at the 0-based position under the current node.
    fun insertBottomUp(index: Int, nodeToInsert: N)

    // Moves down to "nodeToMoveDown".
    fun down(nodeToMoveDown: N)

    // Moves up to the parent of the current node.
    fun up()

    // Removes "itemCount" nodes starting at "itemIndex" under the current node.
    fun remove(itemIndex: Int, itemCount: Int)

    fun clear()

    // Inserts "nodeToInsert" at position "itemIndex" under the current node.
    fun insertTopDown(itemIndex: Int, nodeToInsert: N)

    // Moves "itemCount" nodes from fromIndex to toIndex.
    fun move(fromIndex: Int, toIndex: Int, itemCount: Int)

    // Returns the current node.
    fun getCurrent(): N
}
