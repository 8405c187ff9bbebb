package unnamed

class OrderSorter(
        val orderDetailsProvider: LiftOrderDao,
        val progressFlagRegistryProvider: ProgressFlagRepository
) {

    fun findOrderById(orders: List<DriverOrderEntity>, id: Long): DriverOrderEntity? {
        return orders.firstOrNull { it.id == id }
    }

    /**
     * Each sort order moves its sorted order (the primary) to just after its afterId order (the
     * secondary), or to the front if the secondary is not found. Ids of zero or less are ignored, later entries can shift earlier
     * moves, and the list is mutated and returned. Example: [A,B,C] with primary C and secondary A
     * gives [A,C,B].
     */
    fun applySortOrders(orders: MutableList<DriverOrderEntity>, sortOrders: List<SortOrderModel>): List<DriverOrderEntity> {
        sortOrders.forEach { sortOrder ->
            val primary =
                    if (sortOrder.sortedId > 0) findOrderById(orders, sortOrder.sortedId)
                    else null

            val secondary =
                    if (sortOrder.afterId > 0 && sortOrder.afterId > 0) findOrderById(orders, sortOrder.afterId)
                    else null

            // the primary is set to be preceded by the secondary, move it to the appropriate position
            if (primary != null) {
                orders.remove(primary)

                // The index is taken after the removal, so the insert lands directly after the
                // secondary.
                var index = if (secondary != null) orders.indexOf(secondary) else -1

                orders.add(if (index < 0) 0 else index + 1, primary)
            }
        }

        return orders
    }

    /**
     * Orders without details or a known progress flag are dropped from the list. Uncleared orders
     * keep their order and come first, and cleared ones follow.
     */
    fun sortByProgressFlag(orders: MutableList<DriverOrderEntity>) {
        val unCleared = mutableListOf<DriverOrderEntity>()
        val cleared = mutableListOf<DriverOrderEntity>()
        val allDetails = mutableListOf<OrderDetailsEntity>()

        orders.forEach { order ->
            orderDetailsProvider.selectForOrderId(order.id)?.let { details ->
                allDetails.add(details)
                progressFlagRegistryProvider.getProgressFlagRegistry(details.progressFlagId)?.let { pFlag ->
                    if (pFlag.isCleared) {
                        cleared.add(order)
                    } else {
                        unCleared.add(order)
                    }
                }
            }
        }

        if (cleared.size > 1) {
            val bubbledClearedOrders = cleared.toTypedArray()

            // perform a bubble sort given an earlier cleared timestamp (detail.cleared) means precedence (before)
            // a non-matching count (meaning no timestamp found) results to a direct comparison of the already known sort number.
            for (pass in bubbledClearedOrders.indices) {
                val end = bubbledClearedOrders.size - pass
                for (current in 1 until end) {
                    val previous = current - 1
                    val aDetail = findDetailById(allDetails, bubbledClearedOrders[previous].id)
                    val bDetail = findDetailById(allDetails, bubbledClearedOrders[current].id)
                    val aTime = if (aDetail != null) aDetail.clearedTimestamp else 0L
                    val bTime = if (bDetail != null) bDetail.clearedTimestamp else 0L

                    // Timestamps decide only when both are non-zero. Example: 200 then 100 swap,
                    // so the order cleared at 100 comes first. Otherwise the sort field decides.
                    val swap = if (aTime > 0 && bTime > 0) {
                        aTime > bTime
                    } else {
                        bubbledClearedOrders[previous].sort > bubbledClearedOrders[current].sort
                    }

                    if (swap) {
                        val order = bubbledClearedOrders[previous]
                        bubbledClearedOrders[previous] = bubbledClearedOrders[current]
                        bubbledClearedOrders[current] = order
                    }
                }
            }

            cleared.clear()
            cleared.addAll(bubbledClearedOrders.toList())
        }

        orders.clear()
        orders.addAll(unCleared)
        orders.addAll(cleared)
    }

    fun findDetailById(allDetails: List<OrderDetailsEntity>, id: Long): OrderDetailsEntity? {
        return allDetails.firstOrNull { it.orderId == id }
    }

}
