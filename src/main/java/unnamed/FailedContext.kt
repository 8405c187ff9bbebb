/*
 * Pairs an error with a coroutine context, and every context operation is answered by delegate
 * alone. plus and minusKey return whatever delegate returns, so the result of either is no longer
 * a FailedContext and does not carry error.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

// Carries an error and delegates all context operations to [delegate].
internal class FailedContext(
    val error: Throwable,
    val delegate: CoroutineContext
) : CoroutineContext {
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? =
        delegate[key]

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        delegate.fold(initial, operation)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        delegate.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        delegate.plus(context)
}
