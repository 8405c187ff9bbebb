package unnamed

import unnamed.LocationProvider.LocationChangedEvent

/**
 * The vehicle's trail points. createLog stores a point for the current vehicle track;
 * createLogNotInsert builds the same point without storing it. updateToService suspends.
 */
interface LatestLocationRepository {
    fun deleteOlderThanToday()

    suspend fun updateToService()

    fun createLog(location: LocationChangedEvent): TrailLocationEntity?

    fun createLogNotInsert(location: LocationChangedEvent): TrailLocationEntity?

    fun deleteAll()

    fun getLatest(): TrailLocationEntity?

    fun insertOrReplace(currentTrail: TrailLocationEntity)
}
