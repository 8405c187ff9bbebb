/*
 * Converts vehicle check records between the stored entity, the domain type and the request type,
 * passing the fields by position in the same order each time.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleCheckCompleted
import com.torranix.data.model.requests.VehicleCheckCompletedRequest
import com.torranix.data.model.requests.VehicleCheckRegistryRequest

/**
 * A null type becomes an empty string here, so mapping the result back with toEntity yields an
 * empty type rather than null.
 */
fun VehicleCheckCompleted.toDomain() = VehicleCheckEntity(
    id,
    driverId,
    vehicleId,
    date,
    checked,
    shouldUpdate,
    vehicleCheckId,
    name,
    type ?: ""
)

fun VehicleCheckEntity.toEntity() = VehicleCheckCompleted(
    id,
    driverId,
    vehicleId,
    date,
    checked,
    shouldUpdate,
    vehicleCheckId,
    name,
    type
)

/**
 * The request also embeds a registry request built from name alone, and a null type is sent as an
 * empty string.
 */
fun VehicleCheckCompleted.toRequest() = VehicleCheckCompletedRequest(
    id,
    driverId,
    vehicleId,
    date,
    checked,
    shouldUpdate,
    vehicleCheckId,
    name,
    type ?: "",
    VehicleCheckRegistryRequest(name)
)
