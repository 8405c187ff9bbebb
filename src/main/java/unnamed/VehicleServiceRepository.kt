package unnamed

/**
 * The container sizes each vehicle accepts per service. updateFromService suspends, so it must be
 * called from a coroutine.
 */
interface VehicleServiceRepository {
    fun getForVehicleAndService(vehicleId: Long, serviceId: Long): List<Accept>

    suspend fun updateFromService(vehicleId: Long)

    fun deleteAll()
}
