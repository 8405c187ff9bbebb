package unnamed

/**
 * Failed server calls kept to be reported. insertOrUpdateResponseError flags a matching stored error
 * again instead of adding a second one. updateToService suspends.
 */
interface ErrorLogRepository {
    fun insertOrUpdateResponseError(errorLog: ErrorLogModel)

    suspend fun updateToService()

    fun deleteAll()

    fun select(userId: Long): ErrorLogModel?
}
