/*
 * Read-only record of a continuation's final result with optional cancellation callbacks, where a
 * non-null cancelCause marks it cancelled.
 */
package unnamed

@PublishedApi
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: wo? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    val isCancelled: Boolean get() = cancelCause != null

    fun invokeHandlers(cont: kotlinx.coroutines.c<*>, cause: Throwable) {
        // Each handler runs only if set: cancelHandler goes through j and onCancellation through
        // k.
        cancelHandler?.let { cont.j(it, cause) }
        onCancellation?.let { cont.k(it, cause) }
    }
}
