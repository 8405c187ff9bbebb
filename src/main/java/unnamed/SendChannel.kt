/*
 * Internal send side of a channel: suspending and immediate sends, closing with an optional cause,
 * a close handler and a closed-for-send flag.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelResult

internal interface SendChannel<E> {
    suspend fun send(element: E)

    fun trySend(element: E): ChannelResult<Unit>

    fun close(cause: Throwable? = null): Boolean

    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    val isClosedForSend: Boolean
}
