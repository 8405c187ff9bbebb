/*
 * Storage contract for Vehicle2 records, logins and a VehicleTrackEntity, with a reset.
 */
package unnamed

interface VehicleStore {
    val lastOrNew: VehicleTrackEntity
    fun insertOrReplace(vehicle: Vehicle2)
    fun newLogin(driverId: Long, regNumber: String)
    fun resetData()
}
