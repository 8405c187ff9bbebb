package unnamed

import com.torranix.data.database.objectbox.entities.VehicleAccepts
import com.torranix.data.model.responses.VehicleAcceptsResponse

fun VehicleAccepts.toModel(): Accept = Accept(
    id = id,
    sizeId = sizeId,
    vehicleId = vehicleId,
    serviceId = serviceId
)

/**
 * The id is left 0 so that the box assigns one; missing fields become 0.
 */
fun VehicleAcceptsResponse.toEntity(): VehicleAccepts = VehicleAccepts(
    id = 0L,
    sizeId = sizeId ?: 0L,
    vehicleId = vehicleId ?: 0L,
    serviceId = serviceId ?: 0L
)
