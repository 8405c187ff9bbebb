package unnamed

/**
 * Logout times of the driver, kept until the server has taken them. updateToService suspends, so
 * it must be called from a coroutine.
 */
interface LogoutTimeLogStore {
    fun createLogoutTime(driverId: Long, timestamp: String, shiftDate: String)

    suspend fun updateToService()
}
