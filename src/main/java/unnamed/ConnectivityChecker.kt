package unnamed

/**
 * Tells whether the app is connected at this moment.
 */
interface ConnectivityChecker {
    fun isConnected(): Boolean
}
