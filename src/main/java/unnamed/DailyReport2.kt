package unnamed

/**
 * The driver's daily statement at check-in, the domain form of the DailyReport entity.
 */
data class DailyReport2(
    val id: Long,
    val driverId: Long,
    val vehicleId: Long,
    val reportedTo: String,
    val description: String,
    val timestamp: String,
    val accident: Boolean,
    val injury: Boolean,
    val shouldUpdate: Boolean
)
