/*
 * Runnable that, when run, calls r on the continuation with the dispatcher and Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class DispatchedResume(
    val dispatcher: CoroutineDispatcher,
    val continuation: bp<in Unit>,
) : Runnable {
    override fun run() {
        continuation.r(dispatcher, Unit)
    }

}
