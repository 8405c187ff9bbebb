package unnamed

/**
 * The Bin of each order with its lifts. updateToService suspends, so it must be called from a
 * coroutine.
 */
interface BinLiftRepository2 {
    suspend fun updateToService()

    fun selectAll(): List<Bin>

    fun update(binLifts: Bin)

    fun update(list: List<Bin>)

    fun deleteUpdated()

    fun delete(binLifts: Bin)

    fun delete(listBinLifts: List<Bin>)

    fun deleteAll()

    fun createBinLifts(order: DriverOrderEntity): Bin

    fun getBinLiftsForOrder(orderId: Long): Bin?

    fun getBinLiftsForOrders(orderIds: List<Long>): List<Bin>

    fun resetLifts(binLifts: Bin)
}
