package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs tasks on [dispatcher], or directly on the calling thread when no dispatch is needed.
 */
internal class DispatcherExecutor(var dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(block: Runnable) {
        // When the dispatcher needs no dispatch, the block runs inline and finishes before execute
        // returns.
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext)) {
            dispatcher.dispatch(EmptyCoroutineContext, block)
        } else {
            block.run()
        }
    }

    override fun toString(): String = dispatcher.toString()
}
