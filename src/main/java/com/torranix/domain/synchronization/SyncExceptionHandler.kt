/*
 * Puts the request the manager is running into its retry set when an uncaught exception reaches
 * this handler, unless that exception is a cancellation.
 */
package com.torranix.domain.synchronization

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SyncExceptionHandler(key: CoroutineExceptionHandler.Key, private val manager: SyncManager): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        val request = manager.currentRequest
        // Cancellation is not treated as a failure, and nothing is recorded when no request is
        // running.
        if (request != null && exception !is CancellationException) {
            manager.retryRequests.add(request)
        }
    }
}
