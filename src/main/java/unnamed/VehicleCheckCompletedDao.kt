package unnamed

/**
 * The vehicle checks the driver completed, kept until the server has taken them.
 * createDefaultCheck stores a new unchecked entry; updateToService suspends.
 */
interface VehicleCheckCompletedDao {
    fun createDefaultCheck(
        vehicleCheckId: Long,
        driverId: Long,
        vehicleId: Long,
        name: String,
        type: String
    ): VehicleCheckEntity

    fun deleteAll()

    fun update(checks: List<VehicleCheckEntity>)

    fun deleteUpdated()

    fun update(check: VehicleCheckEntity)

    fun select(id: Long): VehicleCheckEntity?

    fun selectByVehicleCheckId(vehicleCheckId: Long): VehicleCheckEntity?

    fun getChecksForVehicle(vehicleId: Long, type: String): List<VehicleCheckEntity>

    suspend fun updateToService()
}
