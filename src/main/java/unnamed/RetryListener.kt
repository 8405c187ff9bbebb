package unnamed

/**
 * Implemented by a screen that can run its last load again when the user asks to retry.
 */
interface RetryListener {
    fun onRetry()
}
