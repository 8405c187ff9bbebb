/*
 * Caches, per vehicle, the VehicleAccepts rows fetched from the driver API in an ObjectBox box,
 * and queries them by vehicle and service.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleAccepts
import com.torranix.data.database.objectbox.entities.VehicleAccepts_
import com.torranix.data.extensions.getResponse
import io.objectbox.Box
import io.objectbox.kotlin.query
import unnamed.DriverApiService
import unnamed.VehicleServiceRepository
import unnamed.toEntity
import unnamed.toModel

class VehicleAcceptsRepository constructor(
        private val box: Box<VehicleAccepts>,
        private val services: DriverApiService
) : VehicleServiceRepository {

    override fun getForVehicleAndService(vehicleId: Long, serviceId: Long)
            = box.query {
        // Both conditions must match, and the results are mapped to models.
        equal(VehicleAccepts_.vehicleId, vehicleId)
        equal(VehicleAccepts_.serviceId, serviceId)
    }.find().map { it.toModel() }

    override suspend fun updateFromService(vehicleId:Long)  {
        // When getResponse returns null, the stored rows are kept. Otherwise only this vehicle's
        // old rows are removed before the fetched list is stored.
        getResponse { services.getVehicleAccepts(vehicleId) }?.let { list ->
            deleteForVehicle(vehicleId)
            box.put(list.map { it.toEntity() })
        }
    }

    private fun getForVehicle(vehicleId: Long)
        = box.query{equal(VehicleAccepts_.vehicleId, vehicleId)}.find()

    private fun deleteForVehicle(vehicleId: Long) {
        box.remove(getForVehicle(vehicleId))
    }

    override fun deleteAll() = box.removeAll()
}
