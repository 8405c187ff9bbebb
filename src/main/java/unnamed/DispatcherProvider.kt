package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal class DispatcherProvider : CoroutineDispatcherProvider {
    val sessionScope: ew1 = if0.c()
    val ioDispatcher: CoroutineDispatcher = if0.a()
    val mainDispatcher: CoroutineDispatcher = if0.b()
    val defaultDispatcher: CoroutineDispatcher = if0.d()

    /**
     * Serves only the main dispatcher, though io and default are also held.
     */
    override fun getDispatcher(): CoroutineDispatcher {
        return mainDispatcher
    }
}
