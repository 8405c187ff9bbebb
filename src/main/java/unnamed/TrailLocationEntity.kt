package unnamed

/**
 * A vehicle trail point, the domain form of the TrailLocation entity. serverId stays 0 until the
 * server has accepted the point.
 */
class TrailLocationEntity(
    var id: Long,
    var vehicleId: Long,
    var driverId: Long,
    var binRoundId: Long,
    var shiftDate: String,
    var timestamp: String,
    var latitude: Double,
    var longitude: Double,
    var shouldUpdate: Boolean,
    var serverId: Long
) {
    override fun toString(): String {
        return "TrailLocationEntity(id=$id, vehicleId=$vehicleId, driverId=$driverId, binRoundId=$binRoundId, " +
            "shiftDate='$shiftDate', timestamp='$timestamp', latitude=$latitude, longitude=$longitude, " +
            "shouldUpdate=$shouldUpdate, serverId=$serverId)"
    }
}
