package unnamed

/**
 * The push token of this device. updateToService and deleteFromService suspend, so they must be
 * called from a coroutine.
 */
interface PushTokenSource {
    fun insertToken(item: PushTokenItem)

    suspend fun updateToService()

    suspend fun deleteFromService(): Boolean
}
