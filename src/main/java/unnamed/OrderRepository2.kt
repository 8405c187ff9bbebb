package unnamed

/**
 * The orders planned for a vehicle's next shift. updateFromService replaces the vehicle's stored
 * orders with the server's list and suspends.
 */
interface OrderRepository2 {
    fun getVehicleOrders(vehicleId: Long): List<VehicleOrderNextDayEntity>

    suspend fun updateFromService(vehicleId: Long, shiftDate: String)

    fun deleteAll()

    fun select(id: Long): VehicleOrderNextDayEntity
}
