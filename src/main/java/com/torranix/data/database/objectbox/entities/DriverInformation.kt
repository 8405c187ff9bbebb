/*
 * Persists a driver's next vehicle and shift date in ObjectBox under a caller-assigned id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DriverInformation(
    @Id(assignable = true) var id: Long = 0,
    var nextVehicleId: Long = 0,
    var nextShiftDate: String = "",
    var checkSetup: Boolean = false
)
