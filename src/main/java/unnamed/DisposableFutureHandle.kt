package unnamed

import java.util.concurrent.Future

class DisposableFutureHandle(
    val future: Future<*>
) : uf0 {

    override fun dispose() {
        // Passing false lets a task that is already running finish instead of being interrupted.
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
