/*
 * Converts trail points between the stored TrailLocation entity, the TrailLocationEntity domain
 * class and the upload request. Each function copies every field unchanged, one for one.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.TrailLocation
import com.torranix.data.model.requests.TrailLocationRequest

fun TrailLocation.toDomain(): TrailLocationEntity = TrailLocationEntity(
    id = id,
    vehicleId = vehicleId,
    driverId = driverId,
    binRoundId = binRoundId,
    shiftDate = shiftDate,
    timestamp = timestamp,
    latitude = latitude,
    longitude = longitude,
    shouldUpdate = shouldUpdate,
    serverId = serverId
)

/**
 * id carries over, so putting the result into an ObjectBox box replaces the existing row with that
 * id; an id of 0 adds a new row instead.
 */
fun TrailLocationEntity.toEntity(): TrailLocation = TrailLocation(
    id = id,
    vehicleId = vehicleId,
    driverId = driverId,
    binRoundId = binRoundId,
    shiftDate = shiftDate,
    timestamp = timestamp,
    latitude = latitude,
    longitude = longitude,
    shouldUpdate = shouldUpdate,
    serverId = serverId
)

/**
 * The coordinates go over as the decimal text of the doubles, so 51.123456 is sent as 51.123456.
 */
fun TrailLocation.toRequest(): TrailLocationRequest = TrailLocationRequest(
    id = id,
    vehicleId = vehicleId,
    driverId = driverId,
    binRoundId = binRoundId,
    shiftDate = shiftDate,
    timestamp = timestamp,
    latitude = latitude.toBigDecimal(),
    longitude = longitude.toBigDecimal(),
    shouldUpdate = shouldUpdate,
    serverId = serverId
)
