package unnamed

/**
 * The RFID bins of each order. updateToService suspends, so it must be called from a coroutine.
 */
interface RfidBinRepository {
    fun deleteUpdated()

    fun updateNonEmptyRfids(rfidLiftsList: List<RfidBins>)

    fun updateNonEmptyRfids(rfidLifts: RfidBins)

    fun deleteAll()

    fun selectAll(): List<RfidBins>

    suspend fun updateToService()

    fun getOrCreateRfidBinsForOrder(orderId: Long, driverId: Long, vehicleId: Long): RfidBins

    fun getRfidBinsForOrder(orderId: Long): RfidBins?
}
