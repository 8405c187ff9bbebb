package unnamed

import kotlinx.coroutines.Job

/**
 * A job that is not cancelled when one of its children fails.
 */
class NonTransientHandler(parent: Job?) : JobImpl(parent) {
    /**
     * Returning false means a failing child does not cancel this job.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
}
