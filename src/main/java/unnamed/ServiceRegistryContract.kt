package unnamed

/**
 * The services orders can be for, each with the progress flags it goes through.
 * updateFromService suspends, so it must be called from a coroutine.
 */
interface ServiceRegistryContract {
    suspend fun updateFromService()

    fun getServiceForId(serviceId: Long): ServiceRegistryEntity?
}
