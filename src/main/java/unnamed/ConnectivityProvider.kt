package unnamed

/**
 * Follows the device's default network; isConnected holds its last known state.
 */
interface ConnectivityProvider {
    val isConnected: Boolean
}
