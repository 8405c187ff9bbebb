package unnamed

/**
 * Tip and supplier visits. The upload functions suspend, so they must be called from a coroutine.
 */
interface TipVisitRepository2 {
    fun getTipVisit(orderId: Long): TipVisit2?

    fun create(
        orderId: Long,
        vehicleId: Long,
        driverId: Long,
        tipSiteId: Long,
        gradeId: Long,
        shiftDate: String,
    ): TipVisit2

    fun getAllVehicleTipVisits(vehicleId: Long): List<TipVisit2>

    fun getTipVisitsForVehicle(vehicleId: Long): List<TipVisit2>

    fun insertOrReplace(tipVisit: TipVisit2)

    suspend fun updateSignatureToService()

    /**
     * Returns the ids of the visits the server took.
     */
    suspend fun updateToService(): List<Long>

    fun deleteUpdated()

    fun deleteAll()

    fun resetDeductions(tipVisit: TipVisit2)
}
