package unnamed

import com.torranix.domain.entity.LocationEntity

/**
 * Where the driver arrived at, serviced and left an order, the domain form of the OrderLocation
 * entity.
 */
data class OrderLocationEntity(
    val orderId: Long,
    val arrival: LocationEntity?,
    val exit: LocationEntity?,
    val services: List<LocationEntity>
)
