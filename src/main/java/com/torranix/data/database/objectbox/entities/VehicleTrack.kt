/*
 * Defines an ObjectBox entity recording which driver, vehicle and round ids belong to one shift
 * date. Its fields are private and are reached only through the matching getter and setter pairs.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is not assignable, so a value of 0 lets ObjectBox assign a new id on put. ObjectBox
 * reaches each private field through the getter and setter named after it.
 */
@Entity
class VehicleTrack(@Id private var id: Long = 0,
                   private var shiftDate: String = "",
                   private var driverId: Long = 0,
                   private var vehicleId: Long = 0,
                   private var binRoundId: Long = 0,
                   private var dsRoundId: Long = 0) {

    fun getBinRoundId(): Long {
        return binRoundId
    }

    fun getDriverId(): Long {
        return driverId
    }

    fun getDsRoundId(): Long {
        return dsRoundId
    }

    fun getId(): Long {
        return id
    }

    fun getShiftDate(): String {
        return shiftDate
    }

    fun getVehicleId(): Long {
        return vehicleId
    }

    fun setBinRoundId(binRoundId: Long) {
        this.binRoundId = binRoundId
    }

    fun setDriverId(driverId: Long) {
        this.driverId = driverId
    }

    fun setDsRoundId(dsRoundId: Long) {
        this.dsRoundId = dsRoundId
    }

    /**
     * ObjectBox writes the assigned id back through this setter after a put.
     */
    fun setId(id: Long) {
        this.id = id
    }

    fun setShiftDate(shiftDate: String) {
        this.shiftDate = shiftDate
    }

    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }
}
