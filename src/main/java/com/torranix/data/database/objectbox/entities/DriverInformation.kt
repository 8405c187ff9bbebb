package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity

/**
 * nextShiftDate is plain text; no date format is checked in this entity.
 */
@Entity
class DriverInformation(
    var id: Long = 0,
    var nextVehicleId: Long = 0,
    var nextShiftDate: String = "",
    var checkSetup: Boolean = false
)
