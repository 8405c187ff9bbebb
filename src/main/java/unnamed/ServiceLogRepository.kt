/*
 * Declares storage for OrderLocationLog2 records. It supports lookup by id or round order id and
 * records arrival, exit and service location entries. The upserts and addServices return a Long,
 * and updateToService is the one suspending call.
 */
package unnamed

interface ServiceLogRepository {
    fun getAll(): List<OrderLocationLog2>
    fun get(id: Long): OrderLocationLog2?
    fun getExistingOrCreateLog(roundOrderId: Long): OrderLocationLog2
    fun upsertArrival(log: OrderLocationLog2, location: LocationLogEntity?): Long
    fun updateLocationLog(log: OrderLocationLog2)
    fun upsertExit(log: OrderLocationLog2, location: LocationLogEntity?) : Long
    fun updateServices(log: OrderLocationLog2, location: List<LocationLogEntity>)
    suspend fun updateToService()
    fun addServices(log: OrderLocationLog2, value: LocationLogEntity): Long
}
