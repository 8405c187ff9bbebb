/*
 * Declares a Job that also accepts a CancellableJob through handleResult.
 */
package unnamed

import kotlinx.coroutines.Job

public interface CompletionHandler: Job {
    fun handleResult(job: CancellableJob)
}
