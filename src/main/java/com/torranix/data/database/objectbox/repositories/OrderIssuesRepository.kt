/*
 * Stores order issues locally and syncs those marked with shouldUpdate to the service. Local edits
 * are expected to set shouldUpdate to true. updateToService posts the flagged issues and clears
 * the flag on the ids the service returns. deleteUpdated removes every issue whose flag is false,
 * so running it after a sync drops the issues that were confirmed.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.OrderIssue
import com.torranix.data.database.objectbox.entities.OrderIssue_
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.IssueRepository
import unnamed.OrderIssueEntity
import unnamed.toEntity
import unnamed.toModel
import unnamed.toRequest

class OrderIssuesRepository(
    private val box: Box<OrderIssue>,
    private val service: DriverApiService
) : IssueRepository {

    override fun deleteIssuesForOrders(orderIds: List<Long>) {
        box.query()
            .`in`(OrderIssue_.orderId, orderIds.toLongArray())
            .build()
            .apply { box.remove(find()) }
    }

    /**
     * This also removes issues that were never flagged for upload.
     */
    override fun deleteUpdated() {
        box.query()
            .equal(OrderIssue_.shouldUpdate, false)
            .build()
            .apply { box.remove(find()) }
    }

    override fun getOrderIssues(orderId: Long): List<OrderIssueEntity> {
        return box.query()
            .equal(OrderIssue_.orderId, orderId)
            .build()
            .find().map { it.toModel() }
    }

    /**
     * findUnique fails if more than one issue matches the pair, so at most one issue per order and
     * registry entry is expected.
     */
    override fun getSpecificOrderIssue(orderId: Long, orderIssueRegistryId: Long): OrderIssueEntity? {
         return box.query()
            .equal(OrderIssue_.orderId, orderId)
            .and()
            .equal(OrderIssue_.orderIssueRegistryId, orderIssueRegistryId)
            .build()
            .findUnique()?.toModel()
    }

    override fun insertOrReplace(issue: OrderIssueEntity) {
        // The assigned id is written back so a later put replaces this issue instead of adding
        // another.
        issue.id = box.put(issue.toEntity())
    }

    fun selectAll(): List<OrderIssueEntity> {
        return box.all.map { it.toModel() }
    }

    override fun update(issues: List<OrderIssueEntity>) {
        // Unlike insertOrReplace, this does not write assigned ids back to the entities.
        box.put(issues.map { it.toEntity() })
    }


    override suspend fun updateToService() {
        // No request is made when nothing is flagged.
        val orderIssuesToUpdate = getOrderIssuesToUpdate().takeIf {
            it.isNotEmpty()
        } ?: return

        // If the result is null, the flags stay true and the same issues are sent again on the
        // next call.
        getResponse {
            service.postOrderIssues(orderIssuesToUpdate.map { it.toRequest() })
        }?.apply {
            setShouldUpdateOrderIssues(this, false)
        }
    }

    private fun getOrderIssuesToUpdate(): List<OrderIssue> {
        return box.query()
            .equal(OrderIssue_.shouldUpdate, true)
            .build()
            .find()
    }

    /**
     * Ids no longer in the box are skipped, and each found issue is saved with a separate put.
     */
    private fun setShouldUpdateOrderIssues(ids: List<Long>, shouldUpdate: Boolean) {
        ids.forEach {
            box.get(it)?.apply {
                this.shouldUpdate = shouldUpdate

                box.put(this)
            }
        }
    }

    override fun delete(issue: OrderIssueEntity) {
        // Removing an id that is not stored changes nothing.
        box.remove(issue.id)
    }

    override fun deleteAll() {
        box.removeAll()
    }
}
