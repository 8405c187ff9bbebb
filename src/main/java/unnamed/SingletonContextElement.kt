/*
 * A coroutine context element that serves as its own key, so a context holds at most one instance
 * of it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object SingletonContextElement : CoroutineContext.Element, CoroutineContext.Key<SingletonContextElement> {
    override val key: SingletonContextElement
        get() = SingletonContextElement
}
