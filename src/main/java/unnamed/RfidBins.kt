package unnamed

/**
 * The RFID scans of one order, the domain form of the RfidLifts entity.
 */
class RfidBins(
    var id: Long,
    var orderId: Long,
    var driverId: Long,
    var vehicleId: Long,
    var confirmed: Boolean,
    var actualQuantity: Int,
    var timestamp: String,
    var shouldUpdate: Boolean,
    var saved: Boolean,
    var rfidLifts: List<RfidLiftEntity>
) {
    override fun toString(): String {
        return "RfidBins(id=$id, orderId=$orderId, driverId=$driverId, vehicleId=$vehicleId, confirmed=$confirmed, " +
            "actualQuantity=$actualQuantity, timestamp='$timestamp', shouldUpdate=$shouldUpdate, saved=$saved, " +
            "rfidLifts=$rfidLifts)"
    }
}
