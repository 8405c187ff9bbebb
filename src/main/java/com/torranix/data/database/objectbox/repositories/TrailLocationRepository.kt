/*
 * Keeps a local log of vehicle location points in ObjectBox and posts pending ones to the driver
 * API. A new point takes its driver, vehicle, bin round and shift date from VehicleStore's
 * lastOrNew, and is built only when that value is valid. createLog stores the point, while
 * createLogNotInsert only maps it. Points start with serverId 0 and shouldUpdate true.
 * updateToService clears the flag and copies the server id for each point the server acknowledges.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.TrailLocation
import com.torranix.data.database.objectbox.entities.TrailLocation_
import com.torranix.data.extensions.getResponse
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import unnamed.DriverApiService
import unnamed.LatestLocationRepository
import unnamed.TrailLocationEntity
import unnamed.LocationProvider.LocationChangedEvent
import unnamed.VehicleStore
import unnamed.getNowIsoString
import unnamed.getTodayDate
import unnamed.toDomain
import unnamed.toEntity
import unnamed.toRequest

class TrailLocationRepository(
    private val box: Box<TrailLocation>,
    private val service: DriverApiService,
    private val vehicleTrackRepository: VehicleStore
) : LatestLocationRepository {

    override fun deleteOlderThanToday() {
        box.remove(
            box.query()
                .less(TrailLocation_.shiftDate, getTodayDate(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .find()
        )
    }

    override suspend fun updateToService() {
        val trails = getLocationsToUpdate()
            .ifEmpty {
                return
            }
        getResponse {
            service.postVehicleLocation(trails.map { it.toRequest() })
        }?.forEach { toSaveSuccessful ->
            trails.forEach {
                if (toSaveSuccessful.id == it.id) {
                    it.shouldUpdate = false
                    it.serverId = toSaveSuccessful.serverId.toLong()
                }
            }
        }
        // This runs even when getResponse yields null, rewriting the pending points unchanged.
        box.put(trails)
    }

    override fun createLog(location: LocationChangedEvent): TrailLocationEntity? {
        val lastOrNew = vehicleTrackRepository.lastOrNew
        // When lastOrNew is not valid, no point is built and null is returned.
        if (lastOrNew.isValid()) {
            val trailLocation = TrailLocation().apply {
                serverId = 0L
                driverId = lastOrNew.driverId
                vehicleId = lastOrNew.vehicleId
                binRoundId = lastOrNew.binRoundId
                shiftDate = lastOrNew.shiftDate
                latitude = location.latitude
                longitude = location.longitude
                timestamp = getNowIsoString()
                shouldUpdate = true
            }
            // put assigns the id, which is copied into the returned TrailLocationEntity.
            trailLocation.id = box.put(trailLocation)
            return trailLocation.toDomain()
        }
        return null
    }

    /**
     * Builds the same point as createLog but never stores it, so it has no box-assigned id until
     * it is inserted, for example via insertOrReplace.
     */
    override fun createLogNotInsert(location: LocationChangedEvent): TrailLocationEntity? {
        val lastOrNew = vehicleTrackRepository.lastOrNew
        if (lastOrNew.isValid()) {
            val trailLocation = TrailLocation().apply {
                serverId = 0L
                driverId = lastOrNew.driverId
                vehicleId = lastOrNew.vehicleId
                binRoundId = lastOrNew.binRoundId
                shiftDate = lastOrNew.shiftDate
                latitude = location.latitude
                longitude = location.longitude
                timestamp = getNowIsoString()
                shouldUpdate = true
            }
            return trailLocation.toDomain()
        }
        return null
    }

    private fun getLocationsToUpdate(): List<TrailLocation> {
        return box.query()
            .equal(TrailLocation_.shouldUpdate, true)
            .build()
            .find()
    }

    override fun deleteAll() {
        box.removeAll()
    }

    /**
     * The newest point (highest id), which the location service measures a new fix against.
     */
    override fun getLatest(): TrailLocationEntity? {
        // Returns null when the box is empty.
        return box.query()
            .orderDesc(TrailLocation_.id)
            .build()
            .findFirst()
            ?.toDomain()
    }

    override fun insertOrReplace(currentTrail: TrailLocationEntity) {
        // Whether this inserts or overwrites depends on the id of the mapped entity: ObjectBox
        // treats 0 as new and any other id as the record to replace.
        box.put(currentTrail.toEntity())
    }
}
