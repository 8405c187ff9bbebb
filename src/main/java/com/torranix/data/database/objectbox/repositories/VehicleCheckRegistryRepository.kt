/*
 * Mirrors the server's vehicle-check definitions in an ObjectBox box and returns them as
 * VehicleCheckRegistry2 items. updateFromService syncs the box to the fetched list, and a null or
 * empty reply leaves it unchanged.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleCheckRegistry
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.VehicleCheckRegistry2
import unnamed.VehicleCheckRegistryDao
import unnamed.toEntity
import unnamed.toItem

class VehicleCheckRegistryRepository(
    private val box: Box<VehicleCheckRegistry>,
    private val services: DriverApiService
) : VehicleCheckRegistryDao {
    override fun selectAll(): List<VehicleCheckRegistry2> {
        val checks = box.getAll()
        return checks.map { it.toItem() }
    }

    override suspend fun updateFromService() {
        val vehicleChecks =
            getResponse { services.getVehicleChecks() }

        if (vehicleChecks.isNullOrEmpty()) {
            return
        }
        val updated = vehicleChecks.map {
            it.toEntity()
        }

        val existing: MutableList<VehicleCheckRegistry> = box.all
        val updatedIds = updated.map { it.id }
        // Stored ids 1, 2, 3 with a reply of 2, 3, 4: record 1 is removed, then 2, 3, 4 are
        // written.
        val toDelete = existing.filterNotTo(ArrayList()) { updatedIds.contains(it.id) }
        box.remove(toDelete)
        box.put(updated)
    }

    fun deleteAll() {
        box.removeAll()
    }

    fun getCheckByIdOrFirstOne(id: Long): VehicleCheckRegistry2? {
        // Falls back to the first stored record when the id is missing, so it returns null only
        // when the box is empty.
        val check = if (box.contains(id)) box[id] else box.all.firstOrNull()
        return check?.toItem()
    }
}
