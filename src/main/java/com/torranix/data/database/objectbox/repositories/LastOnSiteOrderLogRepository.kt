/*
 * Keeps a local ObjectBox store of on-site order logs, lets orders be flagged for cancellation and
 * sends the flagged logs to the driver API. setNewOrdersOnSite refreshes the store: it drops rows
 * for the incoming order ids and every row not flagged for cancel, then saves the new list.
 * setShouldCancelForOrders sets or clears the flag. updateToService posts the flagged rows and
 * clears the flag only for the ids in the response.
 */
package com.torranix.data.database.objectbox.repositories

import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.LastOnSiteOrderLog
import com.torranix.data.database.objectbox.entities.LastOnSiteOrderLog_
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import unnamed.NewOrderOnSite
import unnamed.OrderSiteRepository
import unnamed.toDomain
import unnamed.toEntity
import unnamed.toRequest

class LastOnSiteOrderLogRepository(
    private val box: Box<LastOnSiteOrderLog>,
    private val service: DriverApiService,
) : OrderSiteRepository {

    /**
     * Only rows with shouldCancel false are removed, so cancels not yet sent survive a refresh.
     */
    private fun deleteAllNonCanceledOrders() = box.remove(
        box.query().equal(LastOnSiteOrderLog_.shouldCancel, false).build().find()
    )

    override fun setNewOrdersOnSite(logs: List<NewOrderOnSite>) {
        // Rows for the incoming order ids are removed even when flagged, so a resent order
        // replaces its old row instead of leaving two.
        getExistingLogs(logs).takeIf {
            it.isNotEmpty()
        }?.let {
            box.remove(it)
        }
        deleteAllNonCanceledOrders()
        box.put(
            logs.map {
                it.toEntity()
            }
        )
    }

    /**
     * Runs one query per incoming log and skips order ids with no stored row, so the result can be
     * shorter than the input; empty input gives an empty list.
     */
    private fun getExistingLogs(logs: List<NewOrderOnSite>): List<LastOnSiteOrderLog> {
        return mutableListOf<LastOnSiteOrderLog>().also { list-> 
            logs.forEach {
                getOrderOnSiteDao(it.orderId)?.let { item ->
                    list.add(item)
                }
            }
        }
    }

    override fun setShouldCancelForOrders(ids: List<Long>, shouldCancel: Boolean) {
        // Ids that match no row are ignored; only matching rows are changed and written back.
        box.query()
            .`in`(LastOnSiteOrderLog_.orderId, ids.toLongArray())
            .build().find().onEach {
                it.shouldCancel = shouldCancel
            }.also {
                box.put(it)
            }
    }

    override suspend fun updateToService() {
        val logs = logsToCancel()
        if (logs.isEmpty()) return
        // When getResponse yields null, no flag is cleared and the same logs are sent again on the
        // next call.
        getResponse {
            service.postOrderCancel(logs.map { it.toRequest() })
        }?.let { responseIds ->
            setShouldCancelForOrders(responseIds, false)
        }
    }

    override fun getOrderOnSite(orderId: Long) = getOrderOnSiteDao(orderId)?.toDomain()

    /**
     * With several rows for one orderId, only the first match is returned; no match gives null.
     */
    private fun getOrderOnSiteDao(orderId: Long) = box.query()
        .equal(LastOnSiteOrderLog_.orderId, orderId)
        .build()
        .findFirst()

    private fun logsToCancel() = box.query()
        .equal(LastOnSiteOrderLog_.shouldCancel, true)
        .build()
        .find()

    override fun deleteAll() = box.removeAll()
}
