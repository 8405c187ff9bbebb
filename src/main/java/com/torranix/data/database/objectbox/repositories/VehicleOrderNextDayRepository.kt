/*
 * Keeps a local ObjectBox copy of next-day vehicle orders, filled from the driver API.
 * updateFromService fetches orders for one vehicle and shift date, then replaces that vehicle's
 * stored rows with the mapped response. The read methods map stored rows back to entities through
 * VehicleOrderNextDayMapper.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleOrderNextDay
import com.torranix.data.database.objectbox.entities.VehicleOrderNextDay_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.responses.VehicleOrderNextDayResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.OrderRepository2
import unnamed.VehicleOrderNextDayEntity
import unnamed.VehicleOrderNextDayMapper

class VehicleOrderNextDayRepository(
    private val box: Box<VehicleOrderNextDay>,
    private val service: DriverApiService
) : OrderRepository2 {

    private fun deleteForVehicle(vehicleId: Long) {
        val query = box.query().equal(VehicleOrderNextDay_.vehicleId, vehicleId).build()
        val found = query.find()
        box.remove(found)
    }

    override fun getVehicleOrders(vehicleId: Long): List<VehicleOrderNextDayEntity> {
        val query = box.query().equal(VehicleOrderNextDay_.vehicleId, vehicleId).build()
        // reverse() flips the found list in place, so orders come back in the opposite order to
        // the query result.
        val found = query.find().apply { reverse() }
        return found.map { item -> VehicleOrderNextDayMapper.toEntity(item) }
    }

    override suspend fun updateFromService(vehicleId: Long, shiftDate: String) {
        val response: List<VehicleOrderNextDayResponse>? = getResponse {
            service.getNextDayOrders(vehicleId, shiftDate)
        }
        // A null response leaves the stored rows untouched, while an empty list clears this
        // vehicle's orders and stores nothing.
        if (response != null) {
            // Old rows are deleted first so orders missing from the new response are not kept.
            deleteForVehicle(vehicleId)

            val orders = response.map { VehicleOrderNextDayMapper.toDbEntity(it) }
            this.box.put(orders)
        }
    }

    override fun deleteAll() {
        // This clears the orders of every vehicle, not just one.
        this.box.removeAll()
    }

    override fun select(id: Long): VehicleOrderNextDayEntity {
        val item = this.box[id]
        return VehicleOrderNextDayMapper.toEntity(item)
    }
}
