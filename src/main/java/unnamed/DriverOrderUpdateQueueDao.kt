package unnamed

/**
 * Orders queued for a fresh download from the server.
 */
interface DriverOrderUpdateQueueDao {
    fun insertOrReplace(driverOrderUpdateQueue: DriverOrderUpdate)

    fun selectAll(): List<DriverOrderUpdate>

    fun delete(order: DriverOrderUpdate)

    fun deleteAll()
}
