package unnamed

/**
 * The orders as the order screens read them.
 */
class OrderUseCase(
    private val orderRepository: OrderRepository
) {

    /**
     * The stored order with this id; throws when there is none, since a screen is only opened
     * for an order that exists.
     */
    fun getOrderById(orderId: Long): DriverOrderEntity =
        checkNotNull(orderRepository.select(orderId)) { "order $orderId not found" }
}
