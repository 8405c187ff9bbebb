package unnamed

/**
 * An order the driver arrived on site for, the domain form of the LastOnSiteOrderLog entity.
 * shouldCancel marks a log whose cancellation is still to be sent to the server.
 */
data class NewOrderOnSite(
    val id: Long,
    val orderId: Long,
    val shouldCancel: Boolean,
    val driverId: Long,
    val vehicleId: Long,
    val shiftDate: String
)
