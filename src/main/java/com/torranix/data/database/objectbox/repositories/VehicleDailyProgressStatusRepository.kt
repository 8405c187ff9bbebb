/*
 * Keeps per-vehicle daily progress rows in an ObjectBox box and converts them to and from
 * VehicleDailyProgressStatus2. Reads take the driver and shift from the current user session. When
 * no matching row exists, getFromVehicle refreshes the first row stored for the vehicle from
 * vehicleRepository or inserts a default one, so reads can also write. Rows flagged shouldUpdate
 * are pushed by updateToService, which clears the flag only for the ids the service call yields.
 * observeVehicleStatuses streams later changes for one driver and shift as a Flow.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleDailyProgressStatus
import com.torranix.data.database.objectbox.entities.VehicleDailyProgressStatus_
import com.torranix.data.extensions.getResponse
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import io.objectbox.Box
import unnamed.VehicleDailyProgressDao
import unnamed.DriverApiService
import unnamed.VehicleDailyProgressStatus2
import unnamed.getTodayDate
import unnamed.sendSafely
import unnamed.toDailyProgressStatus
import unnamed.toEntity
import unnamed.toRequest

class VehicleDailyProgressStatusRepository(
    private val box: Box<VehicleDailyProgressStatus>,
    private val userRepository: UserRepository,
    private val vehicleRepository: VehicleRepository,
    private val userSessionRepository: UserSessionRepository,
    private val services: DriverApiService
) : VehicleDailyProgressDao {

    /**
     * Sends every flagged row in one request under the user's driver id; nothing is sent when
     * there is no user or no flagged row.
     */
    override suspend fun updateToService() {
        val user = userRepository.getUser()
        val itemsToUpdate = getItemsToUpdate()
        if (itemsToUpdate.isEmpty() || user == null) return

        val result = getResponse {
            val requests = itemsToUpdate.map { it.toRequest() }
            services.postVehicleStatus(requests, user.driverId)
        }

        // A null result leaves every flag set, so the next call picks up the same rows again;
        // otherwise the returned values are used as row ids whose flag is cleared.
        result?.let {
            setShouldUpdateStatus(result, false)
        }
    }

    private fun getItemsToUpdate(): List<VehicleDailyProgressStatus> =
        box.query().equal(VehicleDailyProgressStatus_.shouldUpdate, true).build().find()

    /**
     * Ids with no stored row are skipped, and each found row is written with its own put, so N ids
     * cost N writes.
     */
    private fun setShouldUpdateStatus(ids: List<Long>, shouldUpdate: Boolean) {
        ids.forEach { id ->
            val item = box.get(id)
            item?.let {
                it.shouldUpdate = shouldUpdate
                updateDao(listOf(item))
            }
        }
    }

    private fun updateDao(vehicleStatuses: List<VehicleDailyProgressStatus>) {
        box.put(vehicleStatuses)
    }

    public fun deleteAll() {
        box.removeAll()
    }

    public fun insert(vehicleStatus: VehicleDailyProgressStatus2) {
        box.put(vehicleStatus.toEntity())
    }

    override fun getAll(): List<VehicleDailyProgressStatus2> {
        val results = mutableListOf<VehicleDailyProgressStatus2>()
        val session = userSessionRepository.getUserSession()
        // box.all is a list read once, so rows that getFromVehicle inserts during the loop are not
        // visited.
        val items = box.all

        items.forEach {
            // Entries without a driver or shift date are refreshed from the vehicle
            if (it.driverId == null || it.shiftDate == null) {
                // getFromVehicle rewrites the first row with this vehicle id, which may not be the
                // row being visited, using the session's driver and shift.
                results.add(
                    getFromVehicle(
                        vehicleId = it.vehicleId,
                        driverId = session.driverId,
                        shiftDate = session.shiftDate
                    )
                )
            } else {
                results.add(it.toDailyProgressStatus())
            }
        }

        return results
    }

    override fun getVehicleDailyProgressStatus(vehicleId: Long): VehicleDailyProgressStatus2 {
        val session = userSessionRepository.getUserSession()
        // The shift date is matched case-insensitively, and the driver id and shift date come from
        // the session, not from the caller.
        val statusDb: VehicleDailyProgressStatus? =
            box
                .query()
                .equal(VehicleDailyProgressStatus_.vehicleId, vehicleId)
                .equal(VehicleDailyProgressStatus_.driverId, session.driverId)
                .equal(
                    VehicleDailyProgressStatus_.shiftDate,
                    session.shiftDate,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .build()
                .findFirst()

        return statusDb?.toDailyProgressStatus()
            ?: getFromVehicle(vehicleId, session.driverId, session.shiftDate)
    }

    /**
     * Removes every row whose shift date string differs from getTodayDate(), in either direction,
     * by fetching them first and then removing that list.
     */
    override fun deleteOlderThanToday() {
        val deleteStatuses = box
            .query()
            .notEqual(
                VehicleDailyProgressStatus_.shiftDate,
                getTodayDate(),
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .find()

        box.remove(deleteStatuses)
    }

    private fun getFromVehicle(
        vehicleId: Long,
        driverId: Long,
        shiftDate: String
    ): VehicleDailyProgressStatus2 {
        val storedStatus =
            box.query().equal(VehicleDailyProgressStatus_.vehicleId, vehicleId)
                .build().findFirst()
        // The vehicle is looked up only when a stored row exists; if either one is missing, a new
        // default row is inserted instead.
        val vehicle = storedStatus?.let { vehicleRepository.selectWithVehicleId(vehicleId) }

        if (storedStatus != null && vehicle != null) {
            storedStatus.driverId = driverId
            storedStatus.shiftDate = shiftDate
            // Non-positive readings become zero: startMileage -5 stores 0, while 1200 stores 1200.
            // Fuel is clamped the same way.
            storedStatus.startMileage = if (vehicle.startMileage > 0L) vehicle.startMileage else 0L
            storedStatus.endMileage = if (vehicle.endMileage > 0L) vehicle.endMileage else 0L
            storedStatus.fuel = if (vehicle.fuelDouble > 0.0) vehicle.fuelDouble else 0.0
            storedStatus.adBlue = vehicle.adBlue
            storedStatus.trafficLight = vehicle.trafficLight
            storedStatus.enableTipVisits = vehicle.enableTipVisits
            storedStatus.bufferCleared = vehicle.bufferCleared
            storedStatus.illegalsChecked = vehicle.illegalsChecked
            storedStatus.allowManualEntry = vehicle.allowManualEntry
            storedStatus.equipment = vehicle.equipment
            // The vehicle's shouldUpdate is copied, so updateToService sends the rewritten row
            // only if the vehicle is flagged.
            storedStatus.shouldUpdate = vehicle.shouldUpdate
            box.put(storedStatus)
            return storedStatus.toDailyProgressStatus()
        } else {
            // Create a new object
            return createDefault(vehicleId, driverId, shiftDate)
        }
    }

    fun createDefault(
        vehicleId: Long,
        driverId: Long,
        shiftDate: String
    ): VehicleDailyProgressStatus2 {
        val status = VehicleDailyProgressStatus()
        // Id 0 makes put insert a new row, and the id put assigns is stored back so the returned
        // status carries it.
        status.id = 0L
        status.checkedOut = false
        status.checkedIn = false
        status.vehicleId = vehicleId
        status.driverId = driverId
        status.shiftDate = shiftDate
        status.startMileage = 0
        status.endMileage = 0
        status.fuel = 0.0
        status.adBlue = 0.0
        status.trafficLight = 101
        status.bufferCleared = false
        status.illegalsChecked = false
        status.allowManualEntry = false
        status.enableTipVisits = false
        status.equipment = ""
        status.shouldUpdate = false
        status.id = box.put(status)
        return status.toDailyProgressStatus()
    }

    override fun observeVehicleStatuses(driverId: Long, shiftDate: String): Flow<List<VehicleDailyProgressStatus2>> =

        callbackFlow {
            // onlyChanges skips the initial query result, so collectors get nothing until a
            // matching row changes; errors are printed and never reach the flow.
            val subscription = box.query()
                .equal(
                    VehicleDailyProgressStatus_.shiftDate,
                    shiftDate,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .equal(VehicleDailyProgressStatus_.driverId, driverId)
                .build()
                .subscribe()
                .onError { it.printStackTrace() }
                .onlyChanges()
                .observer { new ->
                    val data = new.map { it.toDailyProgressStatus() }
                    sendSafely(data)
                }

            // Keeps the flow open until the collector stops, then cancels the ObjectBox
            // subscription.
            awaitClose { subscription.cancel() }
        }

    /**
     * put inserts entities whose id is 0 and overwrites those that have an existing id.
     */
    override fun updateAll(list: List<VehicleDailyProgressStatus2>) {
        val entities = list.map { it.toEntity() }
        box.put(entities)
    }

    override fun update(vehicleStatus: VehicleDailyProgressStatus2) {
        val entity = vehicleStatus.toEntity()
        box.put(entity)
    }
}
