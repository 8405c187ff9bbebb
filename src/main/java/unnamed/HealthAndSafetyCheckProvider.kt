package unnamed

/**
 * Health and safety checks the driver answered. updateToService suspends, so it must be called
 * from a coroutine.
 */
interface HealthAndSafetyCheckProvider {
    fun deleteOlderThan2Days()

    fun getAllHealthAndSafetyChecks(): List<HealthAndSafetyCheckModel>

    fun getById(id: Long): HealthAndSafetyCheckModel?

    suspend fun updateToService()

    fun saveNewHealthAndSafetyCheck(healthAndSafetyCheckEntity: HealthAndSafetyCheckModel)
}
