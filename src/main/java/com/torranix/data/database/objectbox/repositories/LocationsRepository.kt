/*
 * Thin ObjectBox store for location rows. It has the same paths as the location log store but does
 * not round coordinates. Domain overloads map to entities, and insert copies the id that put
 * assigns into mobileId.
 */
package com.torranix.data.database.objectbox.repositories

import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.Location
import com.torranix.data.database.objectbox.entities.Location_
import com.torranix.data.database.objectbox.mappers.toDomain
import com.torranix.data.database.objectbox.mappers.toEntity
import com.torranix.domain.entity.LocationEntity
import com.torranix.domain.repository.LocationRepository

class LocationsRepository(
    val box: Box<Location>
) : LocationRepository {

    fun delete(item: Location): Boolean = box.remove(item)

    fun insert(location: Location): Location {
        // put returns the id ObjectBox assigns to a new row, or the existing id for a stored row.
        location.mobileId = box.put(location)
        return location
    }

    /**
     * put inserts or overwrites depending on the row's id and returns that id. mobileId is not
     * updated here.
     */
    fun update(location: Location): Long = box.put(location)

    fun insert(list: MutableList<Location>) {
        box.put(list)
    }

    fun delete(locations: List<LocationEntity>) =
        box.remove(locations.map { it.toEntity() })

    fun insert(locations: List<LocationEntity>): List<LocationEntity> =
        locations.map { insert(it) }

    /**
     * Removes by id only; the result tells whether a row with that id existed.
     */
    fun delete(item: LocationEntity): Boolean = box.remove(item.mobileId)

    fun insert(location: LocationEntity) =
        insert(location.toEntity()).toDomain()

    /**
     * Sets the order relation before storing, so getServices can later find the row by that order
     * id.
     */
    fun insertService(location: LocationEntity, orderId: Long) = insert(location.toEntity().apply {
        this.orderLocation.targetId = orderId
    }).toDomain()

    fun getServices(serviceId: Long): List<Location> = box.query()
        .equal(Location_.orderLocationId, serviceId)
        .build()
        .find()

    override fun deleteAll() = box.removeAll()
}
