package unnamed

/**
 * A lift the indicator reported outside an order, the domain form of the IllegalLifts entity.
 */
data class IllegalLift(
    val id: Long,
    val driverId: Long,
    val vehicleId: Long,
    val binRoundId: Long,
    val dateTime: String,
    val time: String,
    val weightString: String,
    val shouldUpdate: Boolean
)
