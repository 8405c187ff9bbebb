/*
 * Declares IllegalLift storage: an insert that returns a Long, two bulk deletes, and a suspending
 * updateToService.
 */
package unnamed

interface SyncableDao {
    fun insert(item: IllegalLift): Long

    fun deleteUpdated()

    fun deleteAll()

    suspend fun updateToService()
}
