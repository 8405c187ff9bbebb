package unnamed

/**
 * The smart waste percentages of each order. updateToService suspends, so it must be called from
 * a coroutine.
 */
interface PercentageProvider {
    fun update(percentage: PercentageEntity)

    fun update(list: List<PercentageEntity>)

    fun create(defaultGrade: SwpGrade, orderId: Long): PercentageEntity

    fun getForOrderId(orderId: Long): List<PercentageEntity>

    fun deleteAll()

    fun deleteUpdated()

    fun delete(percentage: PercentageEntity)

    suspend fun updateToService()
}
