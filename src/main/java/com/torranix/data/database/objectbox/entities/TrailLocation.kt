/*
 * Stores one location point of a trail as an ObjectBox entity, tagged with vehicle, driver, round
 * and shift date, plus a timestamp string, latitude, longitude, an update flag and a separate
 * server id. The id is not assignable, so ObjectBox picks a new one when a point with id 0 is put.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class TrailLocation (

        @Id
        var id: Long,

        var vehicleId : Long,

        var driverId: Long,

        var binRoundId: Long,

        var shiftDate: String,

        var timestamp: String,

        var latitude: Double,

        var longitude : Double,

        var shouldUpdate : Boolean,

        var serverId : Long

) {
        /**
         * Blank point with id 0, so the first put gets a new id.
         */
        constructor() : this(
                0L,
                0L,
                0L,
                0L,
                "",
                "",
                 0.0,
                 0.0,
                false,
                0L
        )

        /**
         * Labels the output LocationPoint and wraps the two string fields in single quotes.
         */
        override fun toString(): String {
                return "LocationPoint{" +
                        "id=" + id +
                        ", vehicleId=" + vehicleId +
                        ", driverId=" + driverId +
                        ", binRoundId=" + binRoundId +
                        ", shiftDate='" + shiftDate + '\'' +
                        ", timestamp='" + timestamp + '\'' +
                        ", latitude=" + latitude +
                        ", longitude=" + longitude +
                        ", shouldUpdate=" + shouldUpdate +
                        ", serverId=" + serverId +
                        '}'.toString()
        }
}
