/*
 * Queues container-in ids per order in ObjectBox and posts the whole queue to the driver API.
 * updateContainerInId adds or changes entries. updateToService sends all of them and deletes only
 * those the service acknowledges. deleteAll empties the queue.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.ContainerInLog
import com.torranix.data.extensions.getResponse
import io.objectbox.Box
import unnamed.ContainerInUpdater
import unnamed.DriverApiService
import unnamed.DriverOrderEntity
import unnamed.toRequest

class ContainerInLogRepository(
    private val box: Box<ContainerInLog>,
    private val service: DriverApiService
): ContainerInUpdater {

    override fun updateContainerInId(
        order: DriverOrderEntity,
        containerInId: Long
    ) {
        // The log uses the order id as its own id, so repeated calls for one order update the same
        // entry.
        val containerInLog = box.get(order.id) ?: createLog(order = order)
        containerInLog.containerInId = containerInId
        box.put(containerInLog)
    }

    override suspend fun updateToService() {
        val logs = box.all
        if (logs.isNullOrEmpty()) return

        val result = getResponse {
            service.postContainerIn(logs.map { it.toRequest() })
        }
        // Only ids returned by the service are removed. Logs not listed stay queued and are sent
        // again on the next call, and a null result keeps every log.
        result?.let {
            // success. remove from the box
            it.forEach { id ->
                val log = box.get(id)
                if (log != null) {
                    box.remove(log)
                }
            }
        }
    }

    override fun deleteAll() {
        box.removeAll()
    }

    private fun createLog(order: DriverOrderEntity): ContainerInLog {
        return ContainerInLog().apply {
            this.id = order.id
            containerInId = order.containerInId
        }
    }
}
