package unnamed

/**
 * The driver's next shift as the server plans it. updateFromService tells whether it changed.
 */
interface DriverInformationDao {
    suspend fun updateFromService(driverId: Long, shiftDate: String): Boolean

    fun deleteAll()

    fun getDriverInformation(driverId: Long): DriverInformationEntity?
}
