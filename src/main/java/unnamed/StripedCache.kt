/*
 * Builds the striped base cache over a backing store, using eight lock stripes.
 */
package unnamed

internal class StripedCache<K, V>(backing: CacheBackend<K, V>) : StripedCacheBase<K, V, V>(
    backing = backing,
    stripes = Array(8) { LockStripe() }
)
