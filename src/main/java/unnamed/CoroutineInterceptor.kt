package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Can be found under its own Key or under a polymorphic key that covers that key.
 */
interface CoroutineInterceptor : CoroutineContext.Element {

    /**
     * The key of [CoroutineInterceptor] elements.
     */
    companion object Key : CoroutineContext.Key<CoroutineInterceptor>

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is ContextElementKey<*, *>) {
            // A polymorphic key matches when it covers this element's own key
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        /**
         * Apart from polymorphic keys, only the companion Key finds this element. Any other key
         * gives null.
         */
        return if (key === Key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ContextElementKey<*, *>) {
            // A polymorphic key matches when it covers this element's own key
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        // Removing this element leaves an empty context. Unmatched keys keep it unchanged.
        return if (key === Key) EmptyCoroutineContext else this
    }

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
