/*
 * Wraps a shared stream of StreamEvent values so callers can emit either without suspending
 * through tryEmit or by suspending through emit2.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow

class EventStream2 : MutableEventStream {

    override val events: v52<StreamEvent> = rh3.b(0, 16, BufferOverflow.DROP_OLDEST, 1, null)

    override fun tryEmit(event: StreamEvent): Boolean = events.e(event)

    override suspend fun emit2(event: StreamEvent) {
        events.emit(event)
    }
}
