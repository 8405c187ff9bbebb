package unnamed

import com.torranix.data.database.objectbox.entities.DriverOrderUpdateQueue

/**
 * Only id is carried across, in both directions.
 */
fun DriverOrderUpdateQueue.toDto() = DriverOrderUpdateDto(id = id)

fun DriverOrderUpdateDto.toQueue() = DriverOrderUpdateQueue(id = id)
