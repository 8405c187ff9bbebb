/*
 * Creates CompletableChannel instances backed by ChannelImpl, optionally bound to a Job.
 */
package unnamed

import kotlinx.coroutines.Job

object ChannelFactory {
    fun <T> createChannel(job: Job? = null): CompletableChannel<T> = ChannelImpl(job)
}
