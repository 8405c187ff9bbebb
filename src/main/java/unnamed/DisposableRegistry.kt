/*
 * Wraps a SaveableStateRegistry and forwards all four registry calls unchanged to it, adding only
 * dispose(). Saving, restoring and provider registration therefore behave exactly as in the
 * wrapped registry.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

class DisposableRegistry(
    val registry: SaveableStateRegistry,
    val onDispose: () -> Unit
) : SaveableStateRegistry {

    override fun canBeSaved(value: Any): Boolean = registry.canBeSaved(value)

    override fun registerProvider(
        key: String,
        valueProvider: () -> Any?
    ): SaveableStateRegistry.Entry = registry.registerProvider(key, valueProvider)

    override fun performSave(): Map<String, List<Any?>> = registry.performSave()

    override fun consumeRestored(key: String): Any? = registry.consumeRestored(key)

    /**
     * Runs only the supplied callback; the wrapped registry is not touched here.
     */
    fun dispose() = onDispose()
}
