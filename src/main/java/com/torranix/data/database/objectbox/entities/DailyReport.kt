/*
 * Persists a driver's daily vehicle report, with accident and injury flags, in ObjectBox; id 0
 * gets a store-assigned id on put.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DailyReport(
    @Id var id: Long = 0,
    var driverId: Long = 0,
    var vehicleId: Long = 0,
    var reportedTo: String = "",
    var description: String = "",
    var timestamp: String = "",
    var accident: Boolean = false,
    var injury: Boolean = false,
    var shouldUpdate: Boolean = false
)
