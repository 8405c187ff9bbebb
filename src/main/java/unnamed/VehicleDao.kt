package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Only the suspend methods may suspend; all the others return their result directly to the caller.
 */
interface VehicleDao {

	fun insert(vehicle: Vehicle): Vehicle

	fun selectAll(): List<Vehicle>

	fun select(id: Long): Vehicle

	fun deleteUpdated()

	fun delete(vehicles: Iterable<Vehicle>)

	suspend fun postVehiclesUpdateTime(driverId: Long, timeUpdated: String)

	fun selectWithVehicleId(vehicleId: Long): Vehicle

	fun observeVehicles(selectedDate: String): Flow<List<Vehicle>>

	fun getVehicles(selectedDate: String): List<Vehicle>

	fun update(vehicle: Vehicle)

	fun setShouldSyncDailyUpdate(shouldSync: Boolean, vehicleId: Long)

	fun setShouldSyncOrders(should_sync_orders: Boolean, vehicleId: Long)

	fun setShouldSyncIssues(should_sync_issues: Boolean, vehicleId: Long)

	/**
	 * Sets one issues flag for several vehicle ids at once; here the flag comes last.
	 */
	fun setShouldSyncIssues(vehicleId: List<Long>, shouldSync: Boolean)

	fun copyStatusToRelevantVehicles(vehicle: Vehicle)

	suspend fun getVehiclesFromService(vehicleId: Long, name: String): List<Vehicle>

	suspend fun updateRequired(savedVehicles: Long, serverUpdateTime: Long, selectedDate: String): Boolean

}
