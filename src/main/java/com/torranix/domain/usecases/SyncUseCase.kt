/*
 * Lets callers queue sync work and follow its status: requests go to the SyncManager queue,
 * startSync also restarts the SyncLooper timer, and status reads come straight from the manager.
 */
package com.torranix.domain.usecases

import com.torranix.domain.synchronization.SyncLooper
import com.torranix.domain.synchronization.SyncManager
import com.torranix.domain.synchronization.SyncStatus
import kotlinx.coroutines.flow.SharedFlow
import unnamed.SessionStore

/**
 * SessionStore over the sync queue and its timer.
 */
class SyncUseCase(
    private val syncManager: SyncManager,
    private val syncLooper: SyncLooper,
) : SessionStore {
    override val currentStatus: SyncStatus?
        get() = syncManager.status

    override val syncStatus: SharedFlow<SyncStatus>
        get() = syncManager.statusFlowView

    /**
     * Queues only; the timer is left as it is.
     */
    override fun requestSync(type: SyncRequestType) {
        syncManager.enqueue(type)
    }

    override fun startSync(type: SyncRequestType) {
        // A second start replaces the running timer rather than adding one.
        syncLooper.stop()
        syncManager.enqueue(type)
        syncLooper.start()
    }

    /**
     * Stops only the timer and leaves the manager and its queue untouched.
     */
    override fun stop() {
        syncLooper.stop()
    }

    override fun reset() {
        syncManager.reset()
    }
}
