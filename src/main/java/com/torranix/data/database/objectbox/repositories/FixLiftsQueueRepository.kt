/*
 * Keeps a queue of order groups as FixLiftsQueue rows in an ObjectBox box; selectFirst returns the
 * first row of an unfiltered query, and entries are removed by id.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.FixLiftsQueue
import com.torranix.data.database.objectbox.entities.FixLiftsQueue_
import io.objectbox.query.QueryBuilder
import io.objectbox.Box
import unnamed.OrderGroupEntity
import unnamed.OrderGroupRepository
import unnamed.toFixLiftsQueue
import unnamed.toOrderGroupEntity

class FixLiftsQueueRepository(private val box: Box<FixLiftsQueue>) : OrderGroupRepository {

    private fun getByOrders(orders: String?): OrderGroupEntity? {
        return box.query().equal(
            FixLiftsQueue_.orders, orders, QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build().find().map { it.toOrderGroupEntity() }.firstOrNull()
    }

    /**
     * If the batch put throws, each item is retried on its own so that a failing item does not
     * stop the others from being stored.
     */
    override fun insert(items: List<OrderGroupEntity>) {
        try {
            val entityList = items.map { it.toFixLiftsQueue() }
            box.put(entityList)
        } catch (e: Exception) {
            for (entity in items) {
                insert(entity)
            }
        }
    }

    override fun selectAll(): List<OrderGroupEntity> {
        return box.all.map { it.toOrderGroupEntity() }
    }

    fun insert(item: OrderGroupEntity) {
        try {
            box.put(item.toFixLiftsQueue())
        } catch (e: Exception) {
            getByOrders(item.orders)?.let {
                it.liftsMissing = item.liftsMissing
                box.put(it.toFixLiftsQueue())
            }
        }
    }

    override fun delete(fixQueue: OrderGroupEntity) {
        box.remove(fixQueue.id)
    }

    override fun deleteAll() {
        box.removeAll()
    }

    override fun selectFirst(): OrderGroupEntity? {
        return box.query().build().findFirst()?.toOrderGroupEntity()
    }

}
