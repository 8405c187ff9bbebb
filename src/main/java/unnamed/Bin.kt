package unnamed

/**
 * The lifts recorded for one order, the domain form of the BinLifts entity.
 */
class Bin(
    var id: Long,
    var orderId: Long,
    var driverId: Long,
    var vehicleId: Long,
    var actualQuantity: Int,
    var confirmed: Boolean,
    var connectionData: String,
    var shouldUpdate: Boolean,
    var saved: Boolean,
    var lifts: MutableList<Lift>
) {
    override fun toString(): String {
        return "Bin(id=$id, orderId=$orderId, driverId=$driverId, vehicleId=$vehicleId, " +
            "actualQuantity=$actualQuantity, confirmed=$confirmed, connectionData='$connectionData', " +
            "shouldUpdate=$shouldUpdate, saved=$saved, lifts=$lifts)"
    }
}
