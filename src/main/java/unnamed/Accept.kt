package unnamed

/**
 * A container size a vehicle accepts for a service, the domain form of the VehicleAccepts entity.
 */
data class Accept(
    val id: Long,
    val sizeId: Long,
    val vehicleId: Long,
    val serviceId: Long
)
