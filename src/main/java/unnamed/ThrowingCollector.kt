package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that throws the given [throwable] on every emit.
 */
internal class ThrowingCollector(
    @JvmField val throwable: Throwable
) : FlowCollector<Any?> {
    /**
     * Throws the same instance on every call; value is ignored.
     */
    override suspend fun emit(value: Any?) { throw throwable }
}
