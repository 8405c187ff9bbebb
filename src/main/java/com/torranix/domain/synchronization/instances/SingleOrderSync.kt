/*
 * Refreshes each queued order from the service and removes its queue entry once the refresh
 * succeeds.
 */
package com.torranix.domain.synchronization.instances

import com.torranix.data.database.objectbox.repositories.DriverOrderUpdateQueueRepository
import unnamed.OrderRepository
import unnamed.SyncJob

class SingleOrderSync(
    val driverOrderRepository: OrderRepository,
    val driverOrderUpdateQueueRepository: DriverOrderUpdateQueueRepository
) : SyncJob {
    override suspend fun sync(): Boolean {
        var success = true
        for (update in driverOrderUpdateQueueRepository.selectAll()) {
            if (driverOrderRepository.updateSingleFromService(update.id)) {
                driverOrderUpdateQueueRepository.delete(update)
            } else {
                // A failed entry stays queued for a later run, and the loop goes on with the rest
                // while the job reports false.
                success = false
            }
        }
        return success
    }
}
