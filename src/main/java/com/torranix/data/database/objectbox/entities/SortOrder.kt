/*
 * ObjectBox entity linking sortedId to afterId for one vehicle, driver and shiftDate, with
 * timestamp kept as a string.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class SortOrder (
    @Id var id: Long = 0,
    var vehicleId: Long = 0,
    var driverId: Long = 0,
    var shiftDate: String ="",
    var timestamp: String ="",
    var sortedId: Long = 0,
    var afterId: Long = 0
)
