package unnamed

/**
 * Containers the driver took away that differ from the planned ones, one log per order, kept until
 * the server has taken them. updateToService suspends.
 */
interface ContainerOutUpdater {
    fun updateContainerOutId(order: DriverOrderEntity, containerOutId: Long)

    suspend fun updateToService()

    fun deleteAll()
}
