/*
 * Null-safe emptiness tests that Java reaches as static methods; hasItems applies the same test as
 * isNotEmpty.
 */
package unnamed

/**
 * Null-safe emptiness checks of collections.
 */
object CollectionChecks {
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = collection != null && collection.isNotEmpty()

    @JvmStatic
    fun hasItems(collection: Collection<*>?): Boolean = isNotEmpty(collection)
}
