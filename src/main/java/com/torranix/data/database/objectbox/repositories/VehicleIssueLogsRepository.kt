/*
 * Keeps vehicle issue logs from the driver API in an ObjectBox cache, one set per vehicle. Reads
 * query the box by vehicleId and map entities to VehicleIssueLog2 models. updateFromService swaps
 * that vehicle's stored logs for fresh ones, and deleteAll clears the logs of every vehicle.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleIssueLog
import com.torranix.data.database.objectbox.entities.VehicleIssueLog_
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.VehicleIssueLog2
import unnamed.VehicleIssueLogDao
import unnamed.toEntity
import unnamed.toModel

class VehicleIssueLogsRepository(
    private val box: Box<VehicleIssueLog>,
    private val service: DriverApiService,
) : VehicleIssueLogDao {

    override fun getLogsForVehicle(vehicleId: Long): List<VehicleIssueLog2> {
        return box.query()
            .equal(VehicleIssueLog_.vehicleId, vehicleId)
            .build()
            .find()
            .map {
                it.toModel()
            }
    }

    override suspend fun updateFromService(vehicleId: Long): Boolean {
        // A null from getResponse returns false before the box is touched, so a failed fetch keeps
        // the old logs.
        val logs = getResponse {
            service.getVehicleIssueHistory(vehicleId)
        }
            ?: return false
        // Replace the stored logs of this vehicle with the ones from the service
        box.query()
            .equal(VehicleIssueLog_.vehicleId, vehicleId)
            .build()
            .find()
            .let {
                box.remove(it)
            }
        // This runs after the remove. If the service returns an empty list, the vehicle is left
        // with no logs.
        box.put(logs.map { it.toEntity() })
        return true
    }

    override fun deleteAll() {
        box.removeAll()
    }
}
