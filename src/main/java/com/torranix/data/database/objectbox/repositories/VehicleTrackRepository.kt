package com.torranix.data.database.objectbox.repositories

import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.VehicleTrack
import com.torranix.data.mappers.objectbox.toDomain
import unnamed.Vehicle2
import unnamed.VehicleTrackEntity
import unnamed.VehicleStore

/**
 * Keeps at most one VehicleTrack row, and every write goes through getLastOrNewDao.
 */
class VehicleTrackRepository(private val box: Box<VehicleTrack>) : VehicleStore {

    // Only a single track is kept; duplicates are cleared and a fresh one is returned
    private fun getLastOrNewDao() = with(box.all) {
        when (size) {
            1 -> get(0)
            0 -> VehicleTrack(0L, "", 0, 0, 0)
            else -> {
                // With more than one row, all are deleted and a blank track is returned, so the
                // fields stored in those rows are lost.
                box.removeAll()
                VehicleTrack(0L, "", 0, 0, 0)
            }
        }
    }

    override fun insertOrReplace(vehicle: Vehicle2) {
        with(getLastOrNewDao()) {
            // The trail points carry this to the server, so it is the server's vehicle id, not the
            // local key.
            setVehicleId(vehicle.vehicleId)
            // Round ids of zero or below leave the stored round ids as they were.
            vehicle.binRoundId.takeIf { it > 0 }?.let { setBinRoundId(it) }
            vehicle.dsRoundId.takeIf { it > 0 }?.let { setDsRoundId(it) }
            box.put(this)
        }
    }

    override fun newLogin(driverId: Long, shiftDate: String) {
        with(getLastOrNewDao()) {
            box.put(apply {
                setDriverId(driverId)
                setShiftDate(shiftDate)
            })
        }
    }

    override val lastOrNew: VehicleTrackEntity get() = getLastOrNewDao().toDomain()

    override fun resetData() {
        with(getLastOrNewDao()) {
            box.put(this)
        }
    }
}
