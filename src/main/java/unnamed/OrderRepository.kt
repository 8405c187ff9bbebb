package unnamed

/**
 * The driver's orders. updateFromService and updateSingleFromService ask the server and suspend;
 * the queries take the vehicle, its rounds and the shift date.
 */
interface OrderRepository {
    fun selectAll(): List<DriverOrderEntity>

    suspend fun updateFromService(vehicle: Vehicle2, driverId: Long): Boolean

    suspend fun updateSingleFromService(orderId: Long): Boolean

    fun ordersEmpty(vehicleId: Long, shiftDate: String): Boolean

    fun select(orderId: Long): DriverOrderEntity?

    fun update(order: DriverOrderEntity)

    fun update(ordersForFakeLifts: List<DriverOrderEntity>)

    fun containsTipVisitOrders(vehicleId: Long, binRoundId: Long, dsRoundId: Long, shiftDate: String): Boolean

    /**
     * The names of the out and in containers, joined with ", ".
     */
    fun getContainerString(order: DriverOrderEntity): String

    fun getEcnGroupOrders(order: DriverOrderEntity): List<DriverOrderEntity>

    fun getGroupOrders(order: DriverOrderEntity, binRoundId: Long, dsRoundId: Long): List<DriverOrderEntity>

    fun getOrders(vehicleId: Long, binRoundId: Long, dsRoundId: Long, shiftDate: String): List<DriverOrderEntity>

    fun isGroupedECN(order: DriverOrderEntity): Boolean

    /**
     * 2 when any order of the round is of a type-two service, else 1 for a type-one service, else 0.
     */
    fun learnVehicleTypeFromOrders(vehicleId: Long, binRoundId: Long, dsRoundId: Long, shiftDate: String): Int

    fun rfidOrGroupedRfid(order: DriverOrderEntity, binRoundId: Long, dsRoundId: Long): Boolean

    fun deleteAll()
}
