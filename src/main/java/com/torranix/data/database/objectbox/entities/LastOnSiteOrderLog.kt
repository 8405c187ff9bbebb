/*
 * Logs an order as the last on-site order for a driver, vehicle and shift date, with a
 * shouldCancel flag saved alongside it.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LastOnSiteOrderLog(
    @Id var id: Long = 0L,
    var orderId: Long = 0L,
    var shouldCancel: Boolean = false,
    var driverId: Long = 0L,
    var vehicleId: Long = 0L,
    var shiftDate: String = ""
) {
    override fun toString(): String {
        // Quoting shiftDate makes an empty date show as '' in logs.
        return "LastOnSiteOrderLog{" +
                "id=$id" +
                ", orderId=$orderId" +
                ", shouldCancel=$shouldCancel" +
                ", driverId=$driverId" +
                ", vehicleId=$vehicleId" +
                ", shiftDate='$shiftDate'" +
                '}'
    }
}
