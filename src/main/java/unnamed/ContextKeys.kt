package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Every ContextElement maps to the same key, so lookups cannot tell instances apart.
 */
object ContextKeys {
    /** Returns the key shared by all [ContextElement]s; the given element is not consulted. */
    @JvmStatic
    fun keyOf(element: ContextElement): CoroutineContext.Key<*> = ContextElement.Key
}
