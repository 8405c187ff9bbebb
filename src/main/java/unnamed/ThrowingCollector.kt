package unnamed

/**
 * A collector that throws the given [throwable] on every emit.
 */
internal class ThrowingCollector(
    @JvmField val throwable: Throwable
) : tx0<Any?> {
    /**
     * Throws the same instance on every call; value is ignored.
     */
    override suspend fun emit(value: Any?) { throw throwable }
}
