package unnamed

/**
 * A reordering the driver made: order sortedId was moved after order afterId, for one vehicle and
 * shift.
 */
data class SortOrderModel(
    val id: Long,
    val vehicleId: Long,
    val driverId: Long,
    val shiftDate: String,
    val timestamp: String,
    val sortedId: Long,
    val afterId: Long
)
