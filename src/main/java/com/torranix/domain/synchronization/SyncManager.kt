/*
 * Runs sync requests one at a time from a FIFO queue, with each request type mapped to an ordered
 * list of sync jobs. enqueue launches a worker coroutine only when the job counter goes from zero
 * to one. The worker then alternates between processNextRequest and executeSync until the queue is
 * empty, and the counter drops by one for each request handled. Requests made while offline wait
 * in pendingRequests and are re-enqueued once connectivity reports connected. Failed retryable
 * requests wait in retryRequests until enqueueRetries is called.
 */
package com.torranix.domain.synchronization

import com.torranix.domain.model.remote.WLUnauthorizedException
import com.torranix.domain.synchronization.instances.DailyUpdateSync
import com.torranix.domain.synchronization.instances.DownloadSync
import com.torranix.domain.synchronization.instances.ImageUploadSync
import com.torranix.domain.synchronization.instances.LoginSync
import com.torranix.domain.synchronization.instances.LogoutSync
import com.torranix.domain.synchronization.instances.NextDayOrdersSync
import com.torranix.domain.synchronization.instances.SingleOrderSync
import com.torranix.domain.synchronization.instances.UploadSync
import com.torranix.domain.usecases.SyncRequestType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.ConnectivityProvider
import unnamed.ErrorReporter
import unnamed.SyncJob
import unnamed.UserSessionProvider
import unnamed.getNowIsoString
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger

class SyncManager(
    private val connectivity: ConnectivityProvider,
    private val userSessionProvider: UserSessionProvider,
    private val imageUploadSync: ImageUploadSync,
    private val uploadSync: UploadSync,
    private val loginSync: LoginSync,
    private val dailyUpdateSync: DailyUpdateSync,
    private val downloadSync: DownloadSync,
    private val nextDayOrdersSync: NextDayOrdersSync,
    private val singleOrderSync: SingleOrderSync,
    private val logoutSync: LogoutSync,
    private val coroutineScope: CoroutineScope,
) {
    // region Variables
    private var job: Job? = null

    /**
     * Last status published. It is set before the flow emission, so readers may see it before
     * collectors do.
     */
    var status: SyncStatus? = null
        private set
    /**
     * Type being executed, or null between requests; isBlockedBy and SyncExceptionHandler both
     * read it.
     */
    internal var currentRequest: SyncRequestType? = null
    /**
     * A set, so repeated offline requests of one type collapse into a single entry.
     */
    private val pendingRequests = mutableSetOf<SyncRequestType>()
    /**
     * Filled from executeSync after failed runs and from SyncExceptionHandler; drained by
     * enqueueRetries.
     */
    internal val retryRequests = mutableSetOf<SyncRequestType>()

    /**
     * No replay and no buffer, so emit suspends until every current collector takes the value, and
     * late subscribers miss earlier statuses.
     */
    private val statusFlow = MutableSharedFlow<SyncStatus>()
    val statusFlowView: SharedFlow<SyncStatus> = statusFlow
    private val exceptionHandler = SyncExceptionHandler(key = CoroutineExceptionHandler.Key, manager = this)

    /**
     * Only these types go to retryRequests after a failed run; UPLOAD, IMAGE, SYNC and COMPLETE do
     * not.
     */
    private val retryableRequests = listOf(
        SyncRequestType.LOGIN,
        SyncRequestType.LOGOUT,
        SyncRequestType.DAILY,
        SyncRequestType.NEXT_DAY,
        SyncRequestType.SINGLE_ORDER)
    private val requestQueue: Queue<SyncRequestType> = LinkedList()
    /**
     * Counts requests accepted but not yet finished; only the step from 0 to 1 starts a worker.
     */
    private val jobCount = AtomicInteger()
    // endregion

    // region Initialization
    init {
        // The combined scope is not used
        coroutineScope + exceptionHandler
        // Every true emission from the connectivity stream flushes pending requests.
        coroutineScope.launch {
            connectivity.isConnected().collect {
                if (it) enqueuePending()
            }
        }
    }
    /**
     * The counter is zeroed so that the next enqueue launches a fresh worker after the current one
     * is cancelled.
     */
    fun reset() {
        pendingRequests.clear()
        retryRequests.clear()
        requestQueue.clear()
        jobCount.set(0)
        currentRequest = null
        job?.cancel()
    }
    // endregion

    // region Queue
    fun enqueue(request: SyncRequestType) {
        // Caller location for a debug log line; the formatted text is not used
        val message = "enqueue ${request.name}"
        val className = Thread.currentThread().stackTrace[3].className
        val simpleClassName = className.substring(className.lastIndexOf(".") + 1)
        val methodName = Thread.currentThread().stackTrace[3].methodName
        String.format("%s:%s# %s(): %s", simpleClassName, Thread.currentThread().stackTrace[3].lineNumber, methodName, message)
        // Duplicates are checked only against queued entries, not the running request; a rejected
        // request is dropped without touching the counter.
        if (request in requestQueue || isBlockedBy(request))
            return
        requestQueue.add(request)
        // Example: SYNC on an idle manager moves the count from 0 to 1 and launches a worker.
        // IMAGE enqueued during SYNC makes it 2 and launches nothing. After SYNC the count is 1
        // and IMAGE is polled; after IMAGE it is 0, poll returns null and the coroutine ends.
        if (jobCount.incrementAndGet() == 1) {
            job = coroutineScope.launch {
                Timber.d("Launch job")
                processNextRequest()
            }
        }
    }
    private suspend fun processNextRequest() {
        // Null on an empty queue ends the recursion.
        val request = requestQueue.poll()
        if (request != null)
            executeSync(request)
    }
    private suspend fun executeSync(type: SyncRequestType) {
        currentRequest = type
        // Offline requests publish no status, but the counter is still decremented below.
        if (connectivity.isOnline().not()) {
            pendingRequests.add(type)
        } else {
            val status = SyncStatus(SyncStatus.Status.STARTED, false, type)
            publishStatus(status)
            val jobs = jobsFor(type)
            // Every job in the list runs even after one fails.
            status.isSuccess = runSyncJobs(jobs)
            status.status = SyncStatus.Status.FINISHED
            publishStatus(status)
            if (!status.isSuccess && type in retryableRequests) {
                retryRequests.add(type)
            }
        }
        currentRequest = null
        jobCount.decrementAndGet()
        processNextRequest()
    }
    /**
     * Rejects a type while the running request's job list already contains its jobs. For example,
     * IMAGE is rejected during UPLOAD, which includes imageUploadSync.
     */
    private fun isBlockedBy(type: SyncRequestType): Boolean {
        return when (type) {
            SyncRequestType.UPLOAD -> currentRequest == SyncRequestType.LOGOUT || currentRequest == SyncRequestType.COMPLETE
            SyncRequestType.IMAGE -> currentRequest == SyncRequestType.UPLOAD || currentRequest == SyncRequestType.COMPLETE
            SyncRequestType.SYNC, SyncRequestType.DAILY -> currentRequest == SyncRequestType.LOGIN || currentRequest == SyncRequestType.COMPLETE
            SyncRequestType.NEXT_DAY -> currentRequest == SyncRequestType.LOGIN || currentRequest == SyncRequestType.COMPLETE
            else -> false
        }
    }
    // endregion

    // region Business
    private fun jobsFor(type: SyncRequestType): List<SyncJob> {
        val jobs = mutableListOf<SyncJob>()
        // The jobs run in list order, one after another.
        when (type) {
            SyncRequestType.IMAGE -> {
                jobs.add(imageUploadSync)
            }
            SyncRequestType.SYNC -> {
                jobs.add(uploadSync)
                jobs.add(downloadSync)
            }
            SyncRequestType.LOGIN -> {
                jobs.add(loginSync)
                jobs.add(dailyUpdateSync)
                jobs.add(uploadSync)
                jobs.add(downloadSync)
                jobs.add(nextDayOrdersSync)
            }
            SyncRequestType.LOGOUT -> {
                jobs.add(uploadSync)
                jobs.add(imageUploadSync)
                jobs.add(logoutSync)
            }
            SyncRequestType.UPLOAD -> {
                jobs.add(uploadSync)
                jobs.add(imageUploadSync)
            }
            SyncRequestType.COMPLETE -> {
                jobs.add(dailyUpdateSync)
                jobs.add(uploadSync)
                jobs.add(downloadSync)
                jobs.add(nextDayOrdersSync)
                jobs.add(imageUploadSync)
            }
            SyncRequestType.DAILY -> {
                jobs.add(dailyUpdateSync)
            }
            SyncRequestType.NEXT_DAY -> {
                jobs.add(nextDayOrdersSync)
            }
            SyncRequestType.SINGLE_ORDER -> {
                jobs.add(singleOrderSync)
            }
        }
        return jobs
    }
    /**
     * Uses the non-short-circuit and, so sync() is still called after an earlier failure. Results
     * true, false, true give false.
     */
    private suspend fun runSyncJobs(jobs: List<SyncJob>): Boolean {
        var success = true
        for (job in jobs) {
            try {
                success = success and job.sync()
            } catch (e: WLUnauthorizedException) {
                // Cancels the worker coroutine itself. A later cancellable suspension then throws
                // CancellationException, which is rethrown below.
                this.job?.cancel()
                success = false
            } catch (e: CancellationException) {
                // Rethrown so that cancellation stops the worker instead of being reported as a
                // failed job.
                throw e
            } catch (e: Exception) {
                ErrorReporter.report(e)
                e.printStackTrace()
                success = false
            }
        }
        return success
    }
    /**
     * Order: session first, then EventBus, then the status field, then the flow emit, which can
     * suspend.
     */
    private suspend fun publishStatus(status: SyncStatus) {
        updateUserSession(status)
        EventBus.getDefault().post(status)
        this.status = status
        statusFlow.emit(status)
    }
    private fun updateUserSession(status: SyncStatus) = userSessionProvider.edit { session ->
        when (status.syncRequestType) {
            SyncRequestType.IMAGE -> {
                session.syncImagesSuccess = status.isSuccess
            }
            SyncRequestType.SYNC, SyncRequestType.LOGIN, SyncRequestType.LOGOUT -> {
                session.syncSuccess = status.isSuccess
                // firstSyncDone is only ever set to true here, never cleared.
                if (status.isSuccess)
                    session.firstSyncDone = true
            }
            else -> {
                // DAILY, NEXT_DAY, UPLOAD, COMPLETE and SINGLE_ORDER set both flags.
                session.syncSuccess = status.isSuccess
                session.syncImagesSuccess = status.isSuccess
            }
        }
        when (status.status) {
            // The timestamp changes on every FINISHED status, whether or not the run succeeded.
            SyncStatus.Status.FINISHED -> session.lastUpdateTimestamp = getNowIsoString()
            else -> {}
        }
    }
    // endregion

    // region Connectivity
    private fun enqueuePending() {
        if (connectivity.isOnline()) {
            pendingRequests.forEach {
                enqueue(it)
            }
            // Cleared after forwarding, so entries that enqueue rejected as queued or blocked are
            // lost.
            pendingRequests.clear()
        }
    }
    /**
     * Public trigger for re-running failed requests; it does nothing while offline and keeps the
     * set until connectivity returns.
     */
    fun enqueueRetries() {
        if (connectivity.isOnline()) {
            retryRequests.forEach {
                enqueue(it)
            }
            retryRequests.clear()
        }
    }
    // endregion
}
