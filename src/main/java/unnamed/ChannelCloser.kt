/*
 * Cancels a receive channel once it has been consumed, carrying the consumer's failure as the
 * cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

object ChannelCloser {
    fun cancelChannel(channel: ReceiveChannel<*>, consumerException: Throwable?) {
        // A CancellationException passes through unchanged, any other failure is wrapped as the
        // cause, and a null consumerException cancels with null.
        val cancelledException = consumerException?.let { exception ->
            (exception as? CancellationException)
                ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", exception)
        }
        channel.cancel(cancelledException)
    }
}
