package unnamed

import androidx.compose.runtime.Composable

/**
 * Handle to composable content. After dispose, isDisposed reports true.
 */
interface Composition {
    /**
     * Whether the composition has been disposed.
     */
    val isDisposed: Boolean

    /**
     * Sets the composable content of the composition.
     *
     * @param content the composable content of the composition.
     */
    fun setContent(content: @Composable () -> Unit)

    /**
     * Removes the content of the composition.
     */
    fun dispose()

    /**
     * Whether the composition has pending invalidations.
     */
    fun hasInvalidations(): Boolean
}
