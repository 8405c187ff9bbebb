package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

object ChannelCloser {
    fun cancelChannel(channel: ReceiveChannel<*>, consumerException: Throwable?) {
        // A null consumerException cancels with no cause; a CancellationException is passed on as
        // is, and any other failure is wrapped.
        val cancelledException = consumerException?.let { exception ->
            (exception as? CancellationException)
                ?: ExceptionFactory.create("Channel was consumed, consumer had failed", exception)
        }
        channel.cancel(cancelledException)
    }
}
