package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is nullable, so implementations may supply none.
 */
interface CoroutineDispatcherProvider {
    val dispatcher: CoroutineDispatcher?
}
