/*
 * Runs coroutine blocks on a base dispatcher while letting at most maxWorkers of them run at once.
 * dispatch and dispatchYield queue each block, and when a worker slot can be taken, they hand a
 * LimitedTask to the base dispatcher, which drains the shared queue. runningWorkers, changed only
 * through the atomic updater, is the shared count that enforces the limit. Delays and timeouts go
 * to the base dispatcher when it implements Delay, and to DefaultDelay otherwise.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
class LimitedDispatcher(
    private val baseDispatcher: CoroutineDispatcher,
    private val maxWorkers: Int
) : CoroutineDispatcher(), Delay {
    private val delegateDispatcher: Delay = baseDispatcher as? Delay ?: DefaultDelay

    private val queue: TaskQueue<Runnable> = TaskQueue(false)

    @Volatile
    private var runningWorkers: Int = 0
    private val lock = Any()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        // Fast path: when every slot looks busy, the block stays queued for a running worker to
        // take.
        if (runningWorkersUpdater.get(this) >= maxWorkers) return
        if (tryAcquireWorker()) {
            // If another worker already took the block, pollTask gives back the slot just acquired
            // and nothing is dispatched.
            val available = pollTask() ?: return
            val task = LimitedTask(available)
            baseDispatcher.dispatch(this, task)
        }
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (runningWorkersUpdater.get(this) >= maxWorkers) return
        if (tryAcquireWorker()) {
            val available = pollTask() ?: return
            val task = LimitedTask(available)
            baseDispatcher.dispatchYield(this, task)
        }
    }

    // Returns the next queued task, or releases this worker when the queue is empty
    private fun pollTask(): Runnable? {
        while (true) {
            val task = queue.poll()
            if (task != null) return task
            // Releasing the slot and rechecking the queue under the same lock as tryAcquireWorker
            // means a block queued just before the release is still picked up here, because the
            // slot is taken back and polling resumes.
            synchronized(lock) {
                runningWorkersUpdater.decrementAndGet(this)
                if (queue.size == 0) return null
                runningWorkersUpdater.incrementAndGet(this)
            }
        }
    }

    private inner class LimitedTask(
        private var task: Runnable
    ) : Runnable {
        override fun run() {
            var fairnessCounter = 0
            while (true) {
                try {
                    task.run()
                } catch (e: Throwable) {
                    // A failing block goes to the coroutine exception handler, and the worker
                    // continues with the next block instead of stopping while it holds a slot.
                    handleCoroutineException(EmptyCoroutineContext, e)
                }
                task = pollTask() ?: return
                // After 16 blocks, if the base dispatcher asks for a dispatch, the worker
                // re-dispatches itself still holding its slot and the block it just polled. The
                // counter then restarts at 0.
                if (++fairnessCounter >= 16 && baseDispatcher.isDispatchNeeded(this@LimitedDispatcher)) {
                    baseDispatcher.dispatch(this@LimitedDispatcher, this)
                    return
                }
            }
        }
    }

    /**
     * Check and increment happen under the lock, so concurrent dispatches cannot push
     * runningWorkers past maxWorkers.
     */
    private fun tryAcquireWorker(): Boolean {
        synchronized(lock) {
            val currentWorkers = runningWorkersUpdater.get(this)
            return if (currentWorkers >= maxWorkers) {
                false
            } else {
                runningWorkersUpdater.incrementAndGet(this)
                true
            }
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        delegateDispatcher.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return delegateDispatcher.invokeOnTimeout(timeMillis, block, context)
    }

    companion object {
        /**
         * Finds the volatile runningWorkers field by name, so renaming that field makes companion
         * initialization fail.
         */
        val runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(
            LimitedDispatcher::class.java,
            "runningWorkers"
        )
    }

}
