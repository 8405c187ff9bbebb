/*
 * Adds a getter for a nullable CancellationException to the interface it extends.
 */
package unnamed

import java.util.concurrent.CancellationException

internal interface CancellableJob : kotlinx.coroutines.m {
    fun getCancellationException(): CancellationException?
}
