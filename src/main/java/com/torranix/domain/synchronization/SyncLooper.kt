/*
 * Drives periodic synchronization. start launches a ticker in the given scope that fires once a
 * minute. On each tick it enqueues sync requests (plus retries), image requests and next-day
 * requests whenever the tick count is a multiple of that type's configured interval. stop cancels
 * the ticker.
 */
package com.torranix.domain.synchronization

import com.torranix.domain.tickerFlow
import com.torranix.domain.usecases.SyncRequestType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DeveloperSettings

class SyncLooper(
    private val appConstants: DeveloperSettings,
    private val syncManager: SyncManager,
    private val coroutineScope: CoroutineScope,
) {
    private var job: Job? = null

    fun start() {
        // Intervals are read once per start and must be non-zero, because Int modulo by zero
        // throws.
        val syncMinutes = appConstants.syncMinutes
        val imagesMinutes = appConstants.imagesMinutes
        val nextDayMinutes = appConstants.nextDayMinutes
        // Ticks once a minute; each request type is enqueued on its own minute interval
        job = tickerFlow(60.seconds, 60.seconds).onEach { minutesCounter ->
            if (minutesCounter % syncMinutes == 0) {
                syncManager.enqueue(SyncRequestType.SYNC)
                syncManager.enqueueRetries()
            }

            if (minutesCounter % imagesMinutes == 0) {
                syncManager.enqueue(SyncRequestType.IMAGE)
            }

            if(minutesCounter % nextDayMinutes == 0){
                syncManager.enqueue(SyncRequestType.NEXT_DAY)
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Clearing the job lets a later start launch a fresh ticker.
     */
    fun stop() {
        job?.cancel()
        job = null
    }
}
