package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The daily progress of each vehicle on the driver's shift. getVehicleDailyProgressStatus stores
 * a new entry when none exists; updateToService suspends.
 */
interface VehicleDailyProgressDao {
    suspend fun updateToService()

    fun getAll(): List<VehicleDailyProgressStatus2>

    fun getVehicleDailyProgressStatus(vehicleId: Long): VehicleDailyProgressStatus2

    fun deleteOlderThanToday()

    fun observeVehicleStatuses(driverId: Long, shiftDate: String): Flow<List<VehicleDailyProgressStatus2>>

    fun updateAll(list: List<VehicleDailyProgressStatus2>)

    fun update(vehicleStatus: VehicleDailyProgressStatus2)
}
