/*
 * Declares data access for Vehicle2 records. It covers inserts, lookups by id or vehicleId,
 * updates, deletes, per-vehicle sync flags and a Flow of vehicles for a selected date. Service
 * fetches, posting update times and the update-required check are suspending, so they must be
 * called from a coroutine.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface VehicleDao {

	fun insert(vehicle: Vehicle2): Vehicle2

	fun selectAll(): List<Vehicle2>

	fun select(id: Long): Vehicle2?

	fun deleteUpdated()

	fun delete(vehicle: Vehicle2)

	/**
	 * Both the Iterable and List overloads exist; a List argument resolves to the List overload
	 * because it is more specific.
	 */
	fun delete(vehicles: Iterable<Vehicle2>)

	fun delete(vehicles: List<Vehicle2>)

	fun deleteAll()

	suspend fun postVehiclesUpdateTime(driverId: Long, timeUpdated: String)

	fun selectWithVehicleId(vehicleId: Long): Vehicle2?

	fun observeVehicles(selectedDate: String): Flow<List<Vehicle2>>

	fun getVehicles(selectedDate: String): List<Vehicle2>

	fun update(vehicle: Vehicle2)

	fun update(vehicles: List<Vehicle2>)

	fun setShouldSyncDailyUpdate(shouldSync: Boolean, vehicleId: Long)

	fun setShouldSyncOrders(shouldSync: Boolean, vehicleId: Long)

	fun setShouldSyncIssues(shouldSync: Boolean, vehicleId: Long)

	/**
	 * The bulk overload takes the ids first and the flag second, the reverse of the single-vehicle
	 * form above.
	 */
	fun setShouldSyncIssues(vehicleIds: List<Long>, shouldSync: Boolean)

	fun copyStatusToRelevantVehicles(vehicle: Vehicle2)

	suspend fun getVehiclesFromService(vehicleId: Long, name: String): List<Vehicle2>

	suspend fun updateRequired(savedVehicles: Long, serverUpdateTime: Long, selectedDate: String): Boolean

}
