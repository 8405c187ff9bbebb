package unnamed

/**
 * The orders the driver is on site for. updateToService suspends, so it must be called from a
 * coroutine.
 */
interface OrderSiteRepository {
    fun setNewOrdersOnSite(logs: List<NewOrderOnSite>)

    fun setShouldCancelForOrders(ids: List<Long>, shouldCancel: Boolean)

    suspend fun updateToService()

    fun getOrderOnSite(orderId: Long): NewOrderOnSite?

    fun deleteAll()
}
