/*
 * Keeps order progress logs in a local ObjectBox box until they are uploaded to the driver API.
 * createLog builds a log from an order, a user and a progress flag, and stores it at once.
 * updateToService later reads every stored log, turns each into an upload model and posts them in
 * one request. It then removes the ids that the response returns.
 */
package com.torranix.data.database.objectbox.repositories

import unnamed.DriverApiService
import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.OrderProgressLog
import com.torranix.data.database.objectbox.entities.OrderProgressLog_
import com.torranix.data.extensions.getResponse
import com.torranix.data.mappers.toOrderProgressLog
import com.torranix.data.mappers.toOrderProgressLogEntity
import com.torranix.data.mappers.toOrderProgressLogUm
import unnamed.DriverOrderEntity
import unnamed.OrderProgressLogEntity
import com.torranix.domain.entity.ProgressFlagRegistryEntity
import unnamed.UserEntity
import unnamed.ProgressLogRepository

class OrderProgressRepository(
    private val box: Box<OrderProgressLog>,
    private val service: DriverApiService
) : ProgressLogRepository {

    override fun createLog(
        order: DriverOrderEntity,
        user: UserEntity,
        progressFlag: ProgressFlagRegistryEntity,
        timestamp: String
    ): OrderProgressLogEntity {
        // The id starts at 0, so put inserts a new object. The id it returns is written back, so
        // the returned entity carries its stored id.
        val log = OrderProgressLog().apply {
            id = 0
            driverId = user.driverId
            orderId = order.id
            vehicleId = order.vehicleId
            orderDate = order.orderDate
            this.progressId = progressFlag.id
            this.timestamp = timestamp
            locationId = 0
            locationServerId = 0
            id = box.put(this)
        }
        return log.toOrderProgressLogEntity()
    }

    override fun deleteForOrders(orderIds: List<Long>) {
        // Matches every stored log whose orderId is in the given list and removes all of them in
        // one call.
        box.remove(
            box.query().`in`(OrderProgressLog_.orderId, orderIds.toLongArray()).build().find()
        )
    }

    override suspend fun updateToService() {
        // Reads the whole box, so every log not yet removed is sent again, including ones from
        // earlier failed uploads.
        val entities = box.getAll().map { it.toOrderProgressLogEntity() }
        if (entities.isNotEmpty()) {
            val ums = entities.map {
                // The server id is copied onto the outgoing log only when its trail location has
                // one.
                if ((it.trailLocation?.serverId ?: 0L) > 0L) {
                    it.trailLocation?.let { location -> it.locationServerId = location.serverId }
                }
                it.toOrderProgressLogUm()
            }
            // A null response deletes nothing, so every log stays for the next call. Otherwise
            // only the returned ids are removed, and logs missing from the response stay stored.
            getResponse { service.postOrderProgress(ums) }?.let {
                deleteInTx(it)
            }
        }
    }

    private fun deleteInTx(ids: List<Long>) {
        box.removeByIds(ids)
    }

    override fun update(log: OrderProgressLogEntity) {
        // put overwrites the stored object that has the same id.
        box.put(log.toOrderProgressLog(box))
    }
}
