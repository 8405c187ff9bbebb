/*
 * Wraps a Future as a coroutine DisposableHandle; disposing cancels it without interrupting a task
 * already running.
 */
package unnamed

import java.util.concurrent.Future
import kotlinx.coroutines.DisposableHandle

class DisposableFutureHandle(
    val future: Future<*>
) : DisposableHandle {

    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
