package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher the repositories run their store work on.
 */
interface CoroutineDispatcherProvider {
    val dispatcher: CoroutineDispatcher
}
