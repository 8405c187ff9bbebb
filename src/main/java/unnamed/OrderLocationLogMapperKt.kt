package unnamed

import com.torranix.data.database.objectbox.entities.OrderLocationLog
import com.torranix.data.database.objectbox.mappers.toDomain

fun OrderLocationLog.toOrderLocationLog2(): OrderLocationLog2 = OrderLocationLog2(
    orderId = orderId,
    arrival = arrival.target?.toDomain(),
    exit = exit.target?.toDomain(),
    services = services.map { it.toDomain() },
    driverId = driverId
)

/**
 * Only the log itself: its arrival, exit and services are linked by the caller.
 */
fun OrderLocationLog2.toOrderLocationLog(): OrderLocationLog = OrderLocationLog(
    orderId = orderId,
    driverId = driverId
)
