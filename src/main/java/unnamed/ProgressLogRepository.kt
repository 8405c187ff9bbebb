/*
 * Declares creating, updating and order-based deletion of progress logs, plus a suspending
 * updateToService call.
 */
package unnamed

import com.torranix.domain.entity.ProgressFlagRegistryEntity

interface ProgressLogRepository {
    fun createLog(order: DriverOrderEntity, user: UserEntity, progressFlag: ProgressFlagRegistryEntity, timestamp: String): OrderProgressLogEntity
    fun deleteForOrders(orderIds: List<Long>)
    fun update(log: OrderProgressLogEntity)
    suspend fun updateToService()
}
