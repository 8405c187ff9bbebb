/*
 * Looks up a key, honoring a map's implicit default, and throws when the key is absent.
 */
package unnamed

import java.util.NoSuchElementException

fun <K, V> Map<K, V>.getOrFail(key: K): V {
    if (this is MapWithDefault) {
        return getOrImplicitDefault(key)
    }
    val value = get(key)
    // A null stored under a present key is returned as is.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    @Suppress("UNCHECKED_CAST")
    return value as V
}
