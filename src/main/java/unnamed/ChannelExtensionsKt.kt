package unnamed

import kotlinx.coroutines.channels.SendChannel

/**
 * Offers the element without suspending or throwing: nothing is sent once the channel is closed,
 * and an element the buffer has no room for is dropped.
 */
fun <E> SendChannel<E>.sendSafely(element: E) {
    if (!isClosedForSend) {
        trySend(element)
    }
}
