package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * An empty continuation object that does nothing and serves as a placeholder when a continuation object is required
 * but its result can be ignored.
 *
 * @property context The empty context used by this Continuation.
 */
object EmptyContinuation : Continuation<Any> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Results and exceptions are both dropped, so a failure passed here is never rethrown or
     * logged.
     */
    override fun resumeWith(result: Result<Any>) {
        // Nothing to do
    }
}
