package unnamed

/**
 * Calls the server could not serve. upsertError keeps one pending record per driver, url, payload
 * and code; sendToSlack reports the first pending one and suspends.
 */
interface CriticalErrorHandler {
    suspend fun sendToSlack()

    fun upsertError(error: CriticalErrorData)
}
