package unnamed

/**
 * Orders whose issues were all removed on the device, waiting to be reported to the server.
 */
interface OrderIssueDeleteLogDataSource {
    fun createLog(orderId: Long)

    suspend fun updateToService()
}
