/*
 * Declares order storage with suspendable sync to and from a service, shift lookup by vehicle,
 * binRoundId and index, bulk update, and deletion of old or all orders.
 */
package unnamed

interface OrderSyncDao {

    suspend fun updateFromService(
        vehicle: Vehicle2,
        dayOfWeek: Int,
        shiftDate: String
    ): Boolean

    suspend fun updateToServiceNormal(): Boolean

    suspend fun updateToServiceForced()

    fun getOrdersForBRID(vehicleId: Long, binRoundId: Long, index: Int): List<VehicleShift>

    fun update(orders: List<VehicleShift>)

    fun deleteOlderThanTwoDays()

    fun deleteAll()
}
