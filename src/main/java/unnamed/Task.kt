package unnamed

import okhttp3.internal.concurrent.TaskQueue

/**
 * A unit of work that runs on a [TaskQueue]. Subclasses implement [runOnce].
 */
abstract class Task(
    /** The task's name. */
    val name: String,

    /** Daemon flag of the task; true by default. */
    val daemon: Boolean = true
) {
    /**
     * Null until initQueue attaches the task.
     */
    internal var queue: TaskQueue? = null
    internal var nextExecutionTime = -1L

    // Attaches this task to a queue; a task belongs to at most one queue.
    internal fun initQueue(queue: TaskQueue) {
        // Re-attaching to the same queue is a no-op; any other queue fails the check below.
        if (this.queue === queue) return
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    /**
     * Executes the task's next unit of work.
     */
    abstract fun runOnce(): Long

    override fun toString() = name
}
