package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Lets callers write a property with index syntax, as scope[key] = value.
 */
internal interface SemanticsPropertySetter {
    /**
     * Set the value of the [key] property to [value].
     */
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}
