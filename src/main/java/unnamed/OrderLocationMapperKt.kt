package unnamed

import com.torranix.data.database.objectbox.entities.Location
import com.torranix.data.database.objectbox.entities.LocationLog
import com.torranix.data.database.objectbox.entities.OrderLocation
import com.torranix.data.database.objectbox.mappers.toDomain
import com.torranix.data.model.responses.LocationResponse

fun OrderLocation.toOrderLocationEntity(): OrderLocationEntity = OrderLocationEntity(
    orderId = orderId,
    arrival = arrival.target?.toDomain(),
    exit = exit.target?.toDomain(),
    services = services.map { it.toDomain() }
)

/**
 * A new Location (mobileId 0) holding the position the server sent; missing coordinates become 0.
 */
internal fun LocationResponse.toLocation(): Location = Location(
    mobileId = 0L,
    serverId = serverId,
    latitude = latitude?.toDouble() ?: 0.0,
    longitude = longitude?.toDouble() ?: 0.0,
    timestamp = timestamp ?: ""
)

/**
 * A Location with the given mobileId (0 for a new one) holding the logged position.
 */
fun LocationLog.toLocation(mobileId: Long): Location = Location(
    mobileId = mobileId,
    serverId = serverId,
    latitude = latitude,
    longitude = longitude,
    timestamp = timestamp
)
