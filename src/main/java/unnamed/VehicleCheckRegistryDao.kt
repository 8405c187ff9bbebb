package unnamed

/**
 * The vehicle check registry. updateFromService suspends, so it must be called from a coroutine.
 */
interface VehicleCheckRegistryDao {
    fun selectAll(): List<VehicleCheckRegistry2>

    suspend fun updateFromService()
}
