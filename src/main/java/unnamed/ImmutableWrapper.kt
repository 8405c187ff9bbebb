/*
 * Wraps one value in a data class, giving value-based equals, hashCode and copy.
 */
package unnamed

data class ImmutableWrapper<out T>(val value: T)
