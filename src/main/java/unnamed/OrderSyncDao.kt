package unnamed

/**
 * Only the service sync calls suspend; local reads, updates and deletes are plain calls.
 */
interface OrderSyncDao {

    suspend fun updateFromService(
        orderEntityVo: Vehicle2,
        nextVehicleId: Int,
        date: String
    ): Boolean

    suspend fun updateToServiceNormal(): Boolean

    suspend fun updateToServiceForced()

    fun getOrdersForBRID(brId: Long, dayId: Long, limit: Int): List<VehicleShift>

    fun update(orders: List<VehicleShift>)

    fun deleteOlderThanTwoDays()

    fun deleteAll()
}
