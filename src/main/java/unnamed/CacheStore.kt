package unnamed

/**
 * A cache that can be emptied.
 */
interface CacheStore {
    fun clear()
}
