/*
 * Fetches driver information from the driver API service and keeps the newest result in the box.
 * updateFromService returns true only when it stored new data. It returns false when the response
 * or its entity is null, or when the fetched data matches what is stored.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.DriverInformation
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import unnamed.DriverInformationDao
import unnamed.DriverInformationEntity
import io.objectbox.Box
import unnamed.toEntity
import unnamed.toModel

class DriverInformationRepository(
    private val box: Box<DriverInformation>,
    private val service: DriverApiService
) :
    DriverInformationDao {
    override suspend fun updateFromService(driverId: Long, shiftDate: String): Boolean =
        getResponse {
            service.getDriverInformation(driverId, shiftDate)
        }?.toEntity()?.run {
            // Only the record stored under driverId is compared.
            val currentDriverInformation = box.get(driverId)
            // Information that has not changed is not stored again
            val isUnchanged = this.nextVehicleId != 0L &&
                    currentDriverInformation != null &&
                    currentDriverInformation.nextShiftDate == this.nextShiftDate &&
                    currentDriverInformation.nextVehicleId == this.nextVehicleId &&
                    currentDriverInformation.checkSetup == this.checkSetup
            if (isUnchanged) {
                false
            } else {
                // Clearing the box first leaves only the newest record, even when older records
                // were stored under other ids.
                box.removeAll()
                box.put(this)
                true
            }
        } ?: false

    override fun deleteAll() {
        box.removeAll()
    }

    override fun getDriverInformation(driverId: Long): DriverInformationEntity? =
        box.get(driverId)?.toModel()
}
