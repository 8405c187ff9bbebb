package unnamed

/**
 * The fake lifts of each order. updateToService suspends, so it must be called from a coroutine.
 */
interface FakeLiftRepository2 {
    fun createEmpty(order: DriverOrderEntity): FakeLift2

    fun delete(orderFakeLifts: List<FakeLift2>)

    fun deleteUpdated()

    fun getFakeLiftsForOrders(orderIds: List<Long>): List<FakeLift2>

    fun getOrderFakeLiftForOrder(orderId: Long): FakeLift2?

    fun selectAll(): List<FakeLift2>

    fun update(fakeLiftsList: List<FakeLift2>)

    suspend fun updateToService()

    fun update(fakeLifts: FakeLift2)

    fun deleteAll()
}
