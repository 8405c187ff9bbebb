/*
 * Holds the four standard coroutine dispatchers under fixed names. The dispatcher that the
 * CoroutineDispatcherProvider contract exposes is always Main, so work started through it runs on
 * the Android main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DispatcherProvider : CoroutineDispatcherProvider {
    val sessionScope: CoroutineDispatcher = Dispatchers.Unconfined
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    override val dispatcher: CoroutineDispatcher
        get() = mainDispatcher
}
