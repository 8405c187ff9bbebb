/*
 * Converts a stored OrderLocationLog into the upload form of one order's arrival, exit and service
 * locations. The constructor wraps the arrival and exit relation targets and each services entry
 * in the nested Location. Location maps a zero server id and an empty timestamp to null. Gson
 * writes orderId under the name id and driverId under driver_id.
 */
package com.torranix.data.model.requests

import com.google.gson.annotations.SerializedName
import com.torranix.data.database.objectbox.entities.LocationLog
import com.torranix.data.database.objectbox.entities.OrderLocationLog

class OrderLocationUM(log: OrderLocationLog) {

    @SerializedName("id")
    var orderId: Long = log.orderId
    var arrival: Location? = null
    var exit: Location? = null
    var services: MutableList<Location> = ArrayList()

    @SerializedName("driver_id")
    var driverId: Long? = null

    class Location(location: LocationLog) {
        var id: Long? = null
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var timestamp: String? = null

        init {
            with(location) {
                // A server id of 0 means the location was never synced
                this@Location.id = if (serverId == null || serverId != 0L) serverId else null
                this@Location.latitude = this.latitude
                this@Location.longitude = this.longitude
                this@Location.timestamp = if (this.timestamp.isEmpty()) null else this.timestamp
            }
        }
    }

    init {
        // arrival and exit stay null when their relation has no target.
        val arrivalLog: LocationLog? = log.arrival.target
        if (arrivalLog != null) this.arrival = Location(arrivalLog)
        val exitLog: LocationLog? = log.exit.target
        if (exitLog != null) this.exit = Location(exitLog)
        for (locationLog in log.services) {
            this.services.add(Location(locationLog))
        }
        // driverId stays null unless the log holds one.
        log.driverId?.let { this.driverId = it.toLong() }
    }

}
