/*
 * Records one illegal lift for a driver, vehicle and bin round, with date, time and weight kept as
 * strings and a shouldUpdate flag.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class IllegalLifts(
    @Id var id: Long = 0L,
    var driverId: Long = 0L,
    var vehicleId: Long = 0L,
    var binRoundId: Long = 0L,
    var dateTime: String = "",
    var time: String = "",
    var weightString: String = "",
    var shouldUpdate: Boolean = false
) {
    override fun toString(): String {
        // trimIndent strips the shared leading whitespace, so each field prints on its own
        // unindented line.
        return """
               IllegalLifts{id=$id
               driverId=$driverId
               vehicleId=$vehicleId
               binRoundId=$binRoundId
               dateTime='$dateTime'
               time='$time'
               weightString='$weightString'
               shouldUpdate=$shouldUpdate}
               """.trimIndent()
    }
}
