package unnamed

/**
 * One row of the vehicle check list. status is 0 unchecked, 1 checked, 2 checked with a
 * not-found issue (monitored) and 3 blocked by an issue, which can't be toggled.
 */
class VehicleCheckUi(
    val id: Long,
    val driverId: Long,
    val vehicleId: Long,
    val date: String,
    var status: Int,
    val shouldUpdate: Boolean,
    val checkId: Long,
    val name: String,
    val type: String
) {
    override fun toString(): String {
        return "VehicleCheckUi(id=$id, driverId=$driverId, vehicleId=$vehicleId, date='$date', status=$status, " +
            "shouldUpdate=$shouldUpdate, checkId=$checkId, name='$name', type='$type')"
    }
}
