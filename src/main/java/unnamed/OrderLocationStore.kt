package unnamed

/**
 * The arrival, service and exit positions of each order.
 */
interface OrderLocationStore {
    fun get(orderId: Long): OrderLocationEntity?

    fun deleteAll()
}
