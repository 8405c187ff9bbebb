/*
 * Holds one GPS point with a local mobileId, an optional serverId and a string timestamp, linked
 * to an OrderLocation through an ObjectBox to-one relation.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

import java.util.Objects

@Entity
class Location(
                @Id var mobileId: Long = 0,
                var serverId: Long? = null,
                var latitude: Double = 0.0,
                var longitude: Double = 0.0,
                var timestamp: String = ""
) {
    /**
     * Transient keeps the store out of persistence; it is held here so the orderLocation relation
     * can be resolved from this object.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var orderLocation: ToOne<OrderLocation> = ToOne(this, Location_.orderLocation)
    init {
        orderLocation = ToOne(this, Location_.orderLocation)
    }

    /**
     * Equality uses only latitude and longitude, so two points with different ids or timestamps at
     * the same coordinates are equal and a set keeps one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        val location = other as Location
        return latitude == location.latitude && longitude == location.longitude
    }

    override fun hashCode(): Int {
        return Objects.hash(latitude, longitude)
    }

    override fun toString(): String {
        return "Location(mobileId=$mobileId, serverId=$serverId, latitude=$latitude, longitude=$longitude, timestamp='$timestamp', orderLocation=$orderLocation)"
    }


}
