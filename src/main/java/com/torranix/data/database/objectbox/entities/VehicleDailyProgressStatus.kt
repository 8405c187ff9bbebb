package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Most fields are nullable, so unset values read back as null rather than false or zero. Only
 * checkedOut, checkedIn, vehicleId and reported always hold a value.
 */
@Entity
class VehicleDailyProgressStatus(
    @Id var id : Long = 0,
    var checkedOut : Boolean = false,
    var checkedIn : Boolean = false,
    var vehicleId : Long = 0,
    var driverId : Long? = null,
    var shiftDate : String? = null,
    var startMileage : Long? = null,
    var endMileage : Long? = null,
    var fuel : Double? = null,
    var adBlue : Double? = null,
    var trafficLight : Int? = null,
    var enableTipVisits: Boolean? = null,
    var bufferCleared : Boolean? = null,
    var illegalsChecked : Boolean? = null,
    var allowManualEntry : Boolean? = null,
    var equipment : String? = null,
    var shouldUpdate : Boolean? = null,
    var reported : Boolean = false
)
