package unnamed

/**
 * The issue history the server keeps for each vehicle. updateFromService replaces the stored
 * history of the vehicle and suspends.
 */
interface VehicleIssueLogDao {
    fun getLogsForVehicle(vehicleId: Long): List<VehicleIssueLog2>

    suspend fun updateFromService(vehicleId: Long): Boolean

    fun deleteAll()
}
