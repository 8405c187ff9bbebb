package unnamed

/**
 * The orders as the order screens read them.
 */
class OrderUseCase(
    private val orderRepository: OrderRepository,
    private val fixLiftsQueue: OrderGroupRepository
) {

    /**
     * The stored order with this id; throws when there is none, since a screen is only opened
     * for an order that exists.
     */
    fun getOrderById(orderId: Long): DriverOrderEntity =
        checkNotNull(orderRepository.select(orderId)) { "order $orderId not found" }

    /**
     * True while groups of orders wait in the fix-lifts queue; they have to be fixed first.
     */
    fun hasUnfinishedOrders(): Boolean = fixLiftsQueue.selectFirst() != null

    fun hasOpenOrders(): Boolean = hasUnfinishedOrders()
}
