/*
 * Stores vehicle records in an ObjectBox box and converts between the entity Vehicle and the
 * Vehicle2 model at each public method, using toEntity going in and toVehicle2 coming out. Local
 * reads filter either by shiftDate, compared case-insensitively, or by the vehicleId field, which
 * is separate from the box id used by insert, delete and select. The sync-flag setters load every
 * entity with a given vehicleId, change one flag and put them all back. Network calls go through
 * getResponse to DriverApiService, and a null result becomes an empty list or false.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.Vehicle
import com.torranix.data.database.objectbox.entities.Vehicle_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.requests.VehicleUM
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.VehicleDao
import unnamed.Vehicle2
import unnamed.fromResponse
import unnamed.logVehicles
import unnamed.toEntity
import unnamed.toVehicle2

class VehicleRepository(
    private val box: Box<Vehicle>,
    val services: DriverApiService
) : VehicleDao {

    /**
     * ObjectBox put returns the id it stored under, so the same Vehicle2 is handed back with its
     * id filled in.
     */
    override fun insert(vehicle: Vehicle2) = vehicle.apply {
        id = box.put(vehicle.toEntity())
    }

    override fun update(vehicle: Vehicle2) = updateDao(vehicle.toEntity())


    override fun update(vehicles: List<Vehicle2>) = updateDao(vehicles.map { it.toEntity() })


    override fun delete(vehicle: Vehicle2) {
        box.remove(vehicle.id)
    }

    override fun delete(vehicles: Iterable<Vehicle2>) {
        box.remove(*vehicles.map { it.id }.toLongArray())
    }

    override fun delete(vehicles: List<Vehicle2>) {
        box.remove(*vehicles.map { it.id }.toLongArray())
    }

    override fun deleteUpdated() {
        // Only entities whose shouldUpdate is false are removed; those still flagged true are
        // kept.
        val updatedVehicles = box.query().equal(Vehicle_.shouldUpdate, false).build().find()
        box.remove(updatedVehicles)
    }

    override fun deleteAll() {
        box.removeAll()
    }

    /**
     * Looks up by box id, not by vehicleId, and yields null when no entity has that id.
     */
    override fun select(vehicleId: Long) = selectDao(vehicleId)?.toVehicle2()


    override suspend fun getVehiclesFromService(
        driverId: Long,
        shiftDate: String
    ): List<Vehicle2> {
        // A null response yields an empty list instead of an exception.
        return getResponse { services.getNewVehicles(driverId, shiftDate) }?.map {
            it.fromResponse()
        } ?: emptyList()
    }

    /**
     * onlyChanges suppresses the initial query result, so collectors receive nothing until the box
     * changes after subscribing.
     */
    override fun observeVehicles(shiftDate: String) = callbackFlow<List<Vehicle2>> {
        val subscription = box.query().equal(
            Vehicle_.shiftDate,
            shiftDate,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build()
            .subscribe().onError { it.printStackTrace() }
            .onlyChanges()
            .observer { list ->
                list.map {
                    it.toVehicle2()
                }.also {
                    it.toMutableList().logVehicles()
                    // trySendBlocking blocks the ObjectBox observer thread until the channel
                    // accepts the list.
                    trySendBlocking(it)
                }
            }
        // Keeps the flow open until the collector cancels, then cancels the subscription so the
        // observer stops firing.
        awaitClose { subscription.cancel() }
    }

    override fun getVehicles(shiftDate: String) =
        getVehiclesDao(shiftDate)
            .map { it.toVehicle2() }

    override fun setShouldSyncIssues(listOfUpdatedVehicles: List<Long>, shouldSync: Boolean) {
        // Each id runs its own query and put, so a failure partway leaves earlier ids already
        // changed.
        listOfUpdatedVehicles.forEach {
            setShouldSyncIssues(shouldSync, it)
        }
    }

    override fun setShouldSyncIssues(shouldSync: Boolean, vehicleId: Long) {
        // Several entities can share one vehicleId, and all of them are updated in a single put;
        // an unknown id gives an empty list.
        getVehiclesDao(vehicleId).onEach {
            it.shouldSyncIssues = shouldSync
        }.let {
            updateDao(it)
        }
    }

    override fun setShouldSyncDailyUpdate(shouldSync: Boolean, vehicleId: Long) {
        getVehiclesDao(vehicleId).onEach {
            it.shouldSyncDailyUpdate = shouldSync
        }.let {
            updateDao(it)
        }
    }

    override fun setShouldSyncOrders(shouldSync: Boolean, vehicleId: Long) {
        getVehiclesDao(vehicleId).onEach {
            it.shouldSyncOrders = shouldSync
        }.let {
            updateDao(it)
        }
    }

    override fun selectAll() =
        box.all.map { it.toVehicle2() }


    /**
     * If several entities share the vehicleId, only the first one the query returns is used.
     */
    override fun selectWithVehicleId(vehicleId: Long) =
        getVehiclesDao(vehicleId).firstOrNull()?.toVehicle2()


    // Copies the status of the given vehicle to the other vehicles of the same shift date.
    override fun copyStatusToRelevantVehicles(vehicle: Vehicle2) {
        getVehiclesDao(vehicle.shiftDate).forEach {
            // The source vehicle is recognised by its box id and skipped, and each other match is
            // saved with its own put.
            if (vehicle.id != it.id) {
                it.trafficLight = vehicle.trafficLight
                it.startMileage = vehicle.startMileage
                it.endMileage = vehicle.endMileage
                it.fuelDouble = vehicle.fuelDouble
                it.adBlue = vehicle.adBlue
                it.enableTipVisits = vehicle.enableTipVisits
                it.bufferCleared = vehicle.bufferCleared
                it.illegalsChecked = vehicle.illegalsChecked
                it.allowManualEntry = vehicle.allowManualEntry
                it.equipment = vehicle.equipment
                box.put(it)
            }
        }
    }

    override suspend fun postVehiclesUpdateTime(
        driverId: Long,
        shiftDate: String
    ) {
        // Sends one request per vehicle of the shift date, one after another, and discards each
        // response.
        getVehiclesDao(shiftDate).onEach {
            val request = VehicleUM(
                driverId = driverId,
                vehicleId = it.vehicleId,
                orderDate = shiftDate
            )
            getResponse {
                services.postAppUpdates(request)
            }
        }
    }

    override suspend fun updateRequired(
        vehicleId: Long,
        driverId: Long,
        shiftDate: String
    ) = getResponse {
        services.getUpdateRequired(driverId, vehicleId, shiftDate)
    } ?: false


    /**
     * Overloaded by parameter type: this one matches shiftDate case-insensitively, the next one
     * matches the vehicleId field exactly.
     */
    private fun getVehiclesDao(shiftDate: String) =
        box.query().equal(
            Vehicle_.shiftDate,
            shiftDate,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build().find()

    private fun getVehiclesDao(vehicleId: Long) = box.query()
        .equal(Vehicle_.vehicleId, vehicleId).build().find()

    private fun updateDao(vehicle: Vehicle) {
        box.put(vehicle)
    }

    private fun updateDao(vehicles: List<Vehicle>) = box.put(vehicles)

    private fun selectDao(vehicleId: Long) = box.get(vehicleId)
}
