/*
 * Stores location log rows in ObjectBox and rounds latitude and longitude to six decimals before a
 * new row is written. Each domain-type overload maps to the stored entity, calls the entity method
 * and maps the result back. Insert writes the id that put returns into mobileId, so callers get
 * the stored id back.
 */
package com.torranix.data.database.objectbox.repositories

import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.LocationLog
import com.torranix.data.database.objectbox.entities.LocationLog_
import com.torranix.data.database.objectbox.mappers.toDomain
import com.torranix.data.database.objectbox.mappers.toEntity
import unnamed.LocationLogEntity
import com.torranix.domain.repository.LocationLogRepository
import kotlin.math.roundToLong

class LocationsLogRepository(
    val box: Box<LocationLog>
) : LocationLogRepository {

    fun delete(item: LocationLog): Boolean = box.remove(item)

    fun insert(location: LocationLog): LocationLog {
        // Example: 12.34567891 × 1000000 = 12345678.91, which rounds to 12345679, and dividing by
        // 1000000 gives 12.345679.
        location.latitude = getCalculatedLocation(location.latitude)
        location.longitude = getCalculatedLocation(location.longitude)
        location.mobileId = box.put(location)
        return location
    }

    fun delete(locations: List<LocationLogEntity>) = box.remove(locations.map { it.toEntity() })

    fun insert(locations: List<LocationLogEntity>): List<LocationLogEntity> =
        locations.map { insert(it) }

    // Rounds a coordinate to six decimal places
    private fun getCalculatedLocation(location: Double): Double =
        (location * 1000000).roundToLong() / 1000000.0

    fun delete(item: LocationLogEntity) {
        // A mobileId of 0 or less means the item was never stored, so nothing is removed.
        if (item.getMobileId() > 0) {
            box.remove(item.getMobileId())
        }
    }

    fun insert(location: LocationLogEntity) = insert(location.toEntity()).toDomain()

    /**
     * Links the new row to its order through the relation target id before it is stored.
     */
    fun insertService(location: LocationLogEntity, orderId: Long) = insert(location.toEntity().apply {
        this.orderLocationLog.targetId = orderId
    }).toDomain()

    fun update(location: LocationLogEntity): Long {
        // A zero mobileId takes the insert path, which rounds the coordinates and assigns an id.
        // Any other id is written back unrounded, and the return value is that same id.
        return if (location.getMobileId() == 0L) {
            insert(location.toEntity()).mobileId
        } else {
            box.put(location.toEntity())
        }
    }

    /**
     * Finds every log row whose order relation points at the given id.
     */
    fun getServices(locationId: Long) = box.query()
        .equal(LocationLog_.orderLocationLogId, locationId)
        .build().find()

    override fun deleteAll() = box.removeAll()
}
