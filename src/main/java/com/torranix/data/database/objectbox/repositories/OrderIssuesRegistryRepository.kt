/*
 * Keeps a local copy of the order issue registry fetched from the service and answers filtered
 * lookups on it. The lookups select entries by their missed or option values. updateFromService
 * replaces the stored set with what the service returns, and the lookups then read that replaced
 * set.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.OrderIssueRegistry
import com.torranix.data.database.objectbox.entities.OrderIssueRegistry_
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.IssuesRegistryProvider
import unnamed.OrderIssueRegistryEntity
import unnamed.toEntity
import unnamed.toRegistry

class OrderIssuesRegistryRepository(
    private val box: Box<OrderIssueRegistry>,
    private val service: DriverApiService
) : IssuesRegistryProvider {

    override fun getOrderDetailsIssues(): List<OrderIssueRegistryEntity> {
        // An entry with missed = 2 also matches the signature query, so it appears in both lists.
        return box.query().`in`(OrderIssueRegistry_.missed, intArrayOf(1, 2)).build()
            .find().map { it.toEntity()}
    }

    override fun getOrderSignatureIssues(): List<OrderIssueRegistryEntity> {
        return box.query().`in`(OrderIssueRegistry_.missed, intArrayOf(0, 2)).build()
            .find().map { it.toEntity()}
    }

    override fun getRegistryForExtraTaken(): List<OrderIssueRegistryEntity> {
        return box.query().`in`(OrderIssueRegistry_.option, intArrayOf(1)).build()
            .find().map { it.toEntity()}
    }

    /**
     * If several entries have option 2, only the first found is returned; with none, the result is
     * null.
     */
    override fun getRegistryForMissingRFID(): OrderIssueRegistryEntity? {
        return box.query().`in`(OrderIssueRegistry_.option, intArrayOf(2)).build()
            .findFirst()?.toEntity()
    }

    override suspend fun updateFromService() {
        // A null response leaves the stored registry unchanged.
        val responses = getResponse { service.getOrderIssues() } ?: return

        // An empty list also leaves everything in place, so the service cannot clear the registry
        // this way.
        if (responses.isNotEmpty()) {
            // Only entries with a positive id are kept: ids null, 0 and 5 keep just the entry with
            // 5.
            val issuesFromService = responses.filter { it.id?.let { id -> id > 0 } == true }.map { it.toRegistry() }

            // Drop local entries the service no longer lists, then store the received ones
            val currentRegistries = box.all
            val serviceIds = issuesFromService.map { it.id }
            // Each stored entry is checked against the list of service ids, one scan per entry.
            val toRemove = currentRegistries.filterNot { serviceIds.contains(it.id) }
            box.remove(toRemove)

            // Received entries overwrite stored ones with the same id.
            box.put(issuesFromService)
        }
    }

    override fun getOrderIssueRegistry(id: Long): OrderIssueRegistryEntity? {
        return box.get(id)?.toEntity()
    }
}
