package unnamed

/**
 * One step of a sync request. SyncManager runs the jobs of a request in order and ANDs their
 * results; a job that throws counts as failed.
 */
interface SyncJob {
    suspend fun sync(): Boolean
}
