package unnamed

/**
 * Daily statements of the driver. updateToService suspends, so it must be called from a coroutine.
 */
interface DailyReportDao {
    fun deleteUpdated()

    suspend fun updateToService()

    fun deleteAll()

    fun insert(dailyReport: DailyReport2): Long
}
