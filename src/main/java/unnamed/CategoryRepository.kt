package unnamed

/**
 * The category registry. updateFromService suspends, so it must be called from a coroutine.
 */
interface CategoryRepository {
    suspend fun updateFromService()

    fun getCategoryForId(id: Long): Category?
}
