package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/** Dispatches the resume of [this] task according to the specified [mode]. */
fun <T> DispatchedTask<T>.dispatchResume(mode: Int) {
    // Modes 1 and 2 count as cancellable, 2 as reusable, and 4 as undispatched (see the helpers
    // below).
    val delegate = delegate
    // mode 4 resumes undispatched
    val undispatched = mode == 4
    // The task is dispatched as its own Runnable only when the requested mode and resumeMode agree
    // on cancellability; otherwise delegate is resumed in place.
    if (!undispatched && delegate is DispatchedContinuation<*> && isCancellableMode(mode) == isCancellableMode(resumeMode)) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeInEventLoop()
        }
    } else {
        // With mode 4, delegate must be a DispatchedContinuation, because resumeDirect casts it
        // when undispatched is true.
        resumeDirect(delegate, undispatched)
    }
}

/** Resumes [this] task on the thread's event loop, queueing it if an unconfined loop is already active. */
fun <T> DispatchedTask<T>.resumeInEventLoop() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // When this thread's unconfined loop is already running, the task goes to that loop's
        // queue rather than starting a second loop here.
        eventLoop.dispatchUnconfined(this)
    } else {
        // The use count is raised before resuming and lowered in the finally block, so it stays
        // balanced even if resuming throws.
        eventLoop.incrementUseCount(true)
        try {
            resumeDirect(delegate, true)
            // run the tasks queued while resuming
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            // A throwable from resuming or from the queued tasks goes to handleFatalException and
            // is not rethrown to the caller.
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}

/**
 * Resumes [delegate] with the result of this task.
 * If [undispatched] is true, [delegate] is a [DispatchedContinuation] whose continuation
 * is resumed within its own thread context.
 */
fun <T> DispatchedTask<T>.resumeDirect(delegate: Continuation<T>, undispatched: Boolean) {
    // The state is taken once; an exceptional result takes precedence over the successful value.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure<T>(exception) else Result.success(getSuccessfulResult<T>(state))

    if (undispatched) {
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means updateThreadContext installed nothing, so no undispatched
        // completion is set up.
        val completion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            // Runs even if resumeWith throws; restoring is skipped only when a completion exists
            // and clearThreadContext() returns false.
            if (completion == null || completion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2

/**
 * Mode 2 is both reusable and cancellable.
 */
fun isReusableMode(mode: Int): Boolean = mode == 2
