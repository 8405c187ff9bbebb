/*
 * ObjectBox entity for one position sample with a local id, an optional server id, coordinates and
 * a timestamp string, linked to at most one OrderLocationLog through a ToOne relation.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.util.Objects

@Entity
class LocationLog(
    @Id var mobileId : Long = 0,
    var serverId : Long? = null,
    var latitude : Double = 0.0,
    var longitude : Double = 0.0,
    var timestamp : String = ""
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var orderLocationLog: ToOne<OrderLocationLog> = ToOne(this, LocationLog_.orderLocationLog)
    /**
     * Only the coordinates count, so two logs at the same point but with different ids or
     * timestamps are equal and collapse into one in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        return latitude == (other as LocationLog).latitude && longitude == other.longitude
    }

    override fun hashCode(): Int {
        return Objects.hash(latitude, longitude)
    }
}
