/*
 * Caches the vehicle issue registry from the driver API in ObjectBox and returns it as
 * VehicleIssueRegistry2 models, looked up by check or by id. select never returns null: a missing
 * id gives a placeholder. updateFromService syncs the box to the service list by removing the ids
 * the service dropped and then putting everything it returned.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleIssueRegistry
import com.torranix.data.database.objectbox.entities.VehicleIssueRegistry_
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.VehicleIssueRegistry2
import unnamed.VehicleIssueRegistryDao
import unnamed.toEntity
import unnamed.toModel

class VehicleIssueRegistryRepository(
    private val box: Box<VehicleIssueRegistry>,
    private val service: DriverApiService,
) : VehicleIssueRegistryDao {
    /**
     * This placeholder is built fresh on each miss in select and is never stored in the box.
     */
    private fun createDefault() =
        VehicleIssueRegistry().apply {
            id = 0
            name = "undefined"
            responsibility = 0
            checkId = 0
        }
    override fun getRegistriesForCheck(checkId: Long): List<VehicleIssueRegistry2> {
         return box.query()
            .equal(VehicleIssueRegistry_.checkId, checkId)
            .build()
            .find()
            .map { it.toModel() }
    }

    fun select(id: Long): VehicleIssueRegistry2 =
        box.get(id).let {
            (it ?: createDefault()).toModel()
        }

    override suspend fun updateFromService() {
        // On a null response the method returns early, and the stored registry stays unchanged.
        val registry =
            getResponse {
                service.getVehicleIssueRegistry()
            } ?: return
        val entities = registry.map { it.toEntity() }
        val serviceIds = entities.map { it.id }
        // Drop stored entries that the service no longer returns
        box.all
            .filter {
                // Example: stored ids 1, 2, 3 and service ids 2, 3, 4 remove 1. The put below then
                // updates 2 and 3 and adds 4.
                it.id !in serviceIds
            }.let {
                box.remove(it)
            }
        box.put(entities)
    }
}
