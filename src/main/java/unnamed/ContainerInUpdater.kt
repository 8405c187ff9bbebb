package unnamed

/**
 * Containers the driver delivered that differ from the planned ones, one log per order, kept until
 * the server has taken them. updateToService suspends.
 */
interface ContainerInUpdater {
    fun updateContainerInId(order: DriverOrderEntity, containerInId: Long)

    suspend fun updateToService()

    fun deleteAll()
}
