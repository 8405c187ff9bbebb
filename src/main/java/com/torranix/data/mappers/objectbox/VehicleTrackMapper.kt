package com.torranix.data.mappers.objectbox

import com.torranix.data.database.objectbox.entities.VehicleTrack
import unnamed.VehicleTrackEntity

/**
 * Each of the six values is read through its getter and passed on unchanged.
 */
fun VehicleTrack.toDomain(): VehicleTrackEntity = VehicleTrackEntity(
    id = getId(),
    shiftDate = getShiftDate(),
    driverId = getDriverId(),
    vehicleId = getVehicleId(),
    binRoundId = getBinRoundId(),
    dsRoundId = getDsRoundId()
)
