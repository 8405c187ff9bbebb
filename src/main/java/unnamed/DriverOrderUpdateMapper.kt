/*
 * Converts between queued and plain driver order updates, carrying over only the id.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.DriverOrderUpdateQueue

fun DriverOrderUpdateQueue.toDto() = DriverOrderUpdate(id = id)

fun DriverOrderUpdate.toQueue() = DriverOrderUpdateQueue(id = id)
