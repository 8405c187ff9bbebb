/*
 * Keeps a local log of order ids whose issues must be deleted on the server, and sends that log in
 * one batch. createLog adds one row per call. updateToService sends every row, then removes the
 * rows whose orderId appears in the id list the service returns.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.OrderIssueDeleteLog
import com.torranix.data.database.objectbox.entities.OrderIssueDeleteLog_
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.OrderIssueDeleteLogDataSource
import unnamed.toRequest

class OrderIssueDeleteLogRepository(
    private val box: Box<OrderIssueDeleteLog>,
    private val service: DriverApiService
) : OrderIssueDeleteLogDataSource {


    override fun createLog(orderId: Long) {

        OrderIssueDeleteLog().run {
            // An id of 0 makes ObjectBox treat the object as new and assign a fresh id.
            this.id = 0
            this.orderId = orderId

            // put returns the assigned id, which is written back into the object.
            this.id = box.put(this)
        }

    }


    override suspend fun updateToService() {
        // With no logs stored, no request is made.
        val logs = box.all.takeIf { it.isNotEmpty() } ?: return

        // A null result removes nothing, so every log stays for a later call.
        getResponse {
            service.deleteOrderIssues(logs.map { it.toRequest() })
        }?.let { deleteForOrderIds(it) }
    }

    /**
     * Removes all logs for each returned order id, including repeated logs for one order, and
     * returns the removed rows.
     */
    private fun deleteForOrderIds(ids: List<Long>): List<OrderIssueDeleteLog> {
        return box.query()
            .`in`(OrderIssueDeleteLog_.orderId, ids.toLongArray())
            .build()
            .find()
            .run {
                box.remove(this)
                return this
            }
    }

}
