/*
 * Contract for storing single RFID scans, looked up by tag or by order and direction; put and
 * delete each take one scan or a list.
 */
package unnamed

/**
 * Single RFID scans. inOrOut tells a scan in from a scan out.
 */
interface RfidLiftProvider {
    /**
     * rfidLiftsId is the owning RfidLifts record's id.
     */
    fun createScan(orderId: Long, inOrOut: Int, rfidLiftsId: Long): RfidLiftEntity

    fun getRfidForTag(tag: String): RfidLiftEntity?

    fun deleteUpdated()

    fun deleteAll()

    fun getScansForOrder(orderId: Long, inOrOut: Int): List<RfidLiftEntity>

    fun deleteForOrder(orderId: Long)

    fun deleteNonConfirmedForOrder(orderId: Long)

    fun put(rfidLiftList: List<RfidLiftEntity>)

    fun put(rfidLift: RfidLiftEntity)

    fun delete(rfids: List<RfidLiftEntity>)

    fun delete(rfid: RfidLiftEntity)

    fun selectAll(): List<RfidLiftEntity>
}
