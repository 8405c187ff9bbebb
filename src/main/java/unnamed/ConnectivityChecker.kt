package unnamed

/**
 * Tells whether the device has a working network connection right now.
 */
interface ConnectivityChecker {
    fun isConnected(): Boolean
}
