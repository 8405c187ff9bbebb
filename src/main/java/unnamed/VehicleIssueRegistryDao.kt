package unnamed

/**
 * The issues that can be reported per vehicle check. updateFromService suspends.
 */
interface VehicleIssueRegistryDao {
    fun getRegistriesForCheck(checkId: Long): List<VehicleIssueRegistry2>

    suspend fun updateFromService()
}
