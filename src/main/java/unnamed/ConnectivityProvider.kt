package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Network state for the sync queue: requests made while offline wait until isConnected emits true.
 */
interface ConnectivityProvider {
    /**
     * Emits the current state at once and then every change.
     */
    fun isConnected(): Flow<Boolean>

    fun isOnline(): Boolean
}
