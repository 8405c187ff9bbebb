/*
 * Keeps a queue of DriverOrderUpdate items in the box. insertOrReplace copies the stored id back
 * onto the model, and delete later removes the entry by that id.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.DriverOrderUpdateQueue
import unnamed.DriverOrderUpdate
import unnamed.DriverOrderUpdateQueueDao
import io.objectbox.Box
import unnamed.toDto
import unnamed.toQueue

class DriverOrderUpdateQueueRepository(
    private val box: Box<DriverOrderUpdateQueue>
) :
    DriverOrderUpdateQueueDao {

    override fun insertOrReplace(driverOrderUpdateQueue: DriverOrderUpdate) {
        // Copying the id returned by put onto the model lets delete(order) with this same model
        // find the stored entry.
        driverOrderUpdateQueue.id = box.put(driverOrderUpdateQueue.toQueue())
    }

    override fun selectAll(): List<DriverOrderUpdate> = box.all.map { it.toDto() }


    override fun delete(order: DriverOrderUpdate) {
        box.remove(order.id)
    }

    override fun deleteAll() {
        box.removeAll()
    }
}
