/*
 * Holds a vehicle track record for one shift date; without an equals override, instances compare
 * by identity.
 */
package unnamed

class VehicleTrackEntity(
    val id: Long,
    var shiftDate: String,
    var driverId: Long,
    var vehicleId: Long,
    var binRoundId: Long,
    var dsRoundId: Long
) {

    /**
     * Needs both StringUtils checks to pass; id, binRoundId and dsRoundId do not affect the
     * result.
     */
    fun isValid(): Boolean {
        return StringUtils.areIdsValid(driverId, vehicleId) && StringUtils.isDateValid(shiftDate)
    }

    override fun toString(): String {
        return "VehicleTrackEntity(" +
                "id=$id, " +
                "shiftDate='$shiftDate', " +
                "driverId=$driverId, " +
                "vehicleId=$vehicleId, " +
                "binRoundId=$binRoundId, " +
                "dsRoundId=$dsRoundId)"
    }
}
