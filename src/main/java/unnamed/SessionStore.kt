package unnamed

import com.torranix.domain.synchronization.SyncStatus
import com.torranix.domain.usecases.SyncRequestType
import kotlinx.coroutines.flow.SharedFlow

/**
 * The sync side of the driver's session, as the screens and services see it: request a sync,
 * follow its status, and start or stop the timed syncs of a signed-in session.
 */
interface SessionStore {
    /**
     * The last status published, or null before the first request ran online.
     */
    val currentStatus: SyncStatus?

    /**
     * Every STARTED and FINISHED status from now on; no replay.
     */
    val syncStatus: SharedFlow<SyncStatus>

    fun requestSync(type: SyncRequestType)

    /**
     * Starts the timed syncs of a signed-in session and runs type at once.
     */
    fun startSync(type: SyncRequestType)

    /**
     * Stops the timed syncs; requests already queued still run.
     */
    fun stop()

    /**
     * Drops every queued, pending and retry request and cancels the running one.
     */
    fun reset()
}
