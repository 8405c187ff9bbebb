package unnamed

/**
 * A cache of screen state that the screens empty when they close.
 */
interface CacheStore {
    fun clear()
}
