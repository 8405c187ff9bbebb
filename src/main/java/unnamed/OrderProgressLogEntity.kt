/*
 * Holds one progress record for an order, with its driver, vehicle, location ids and an optional
 * trail location.
 */
package unnamed

data class OrderProgressLogEntity(
    val id: Long,
    var orderId: Long,
    val driverId: Long,
    val vehicleId: Long,
    val orderDate: String,
    val progressId: Long,
    val timestamp: String,
    var locationServerId: Long,
    var locationId: Long,
    var trailLocation: TrailLocationEntity?
)
