package unnamed

/**
 * An image the office attached to an order, the domain form of the DriverOrderImage entity. type
 * "order" marks images of the order itself.
 */
data class OrderImage(
    val id: Long,
    val type: String,
    val siteId: Long,
    val thumbnailUrl: String,
    val url: String,
    val createdAt: String,
    val orderId: Long
)
