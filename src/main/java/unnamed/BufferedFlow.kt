/*
 * Wraps a StateFlow and delegates all its members to upstream, while fusion requests such as
 * buffering are routed through fuseStateFlow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow

class BufferedFlow<T>(
    private val upstream: StateFlow<T>,
    private val job: Job?,
) : StateFlow<T> by upstream, Flow<T>, FusibleFlow<T> {
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, capacity, onBufferOverflow)
}
