/*
 * Stores RFID lift scans in an object box and hands them out as RfidLiftEntity values. Scans are
 * created blank for an order and direction, then written back through update or put. They can be
 * looked up by tag, or by order and direction. They are removed by order, by empty tag, by the
 * shouldUpdate flag or all at once.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.RfidLift
import com.torranix.data.database.objectbox.entities.RfidLift_
import io.objectbox.query.QueryBuilder
import io.objectbox.Box
import unnamed.RfidLiftEntity
import unnamed.RfidLiftProvider
import unnamed.getNowIsoString
import unnamed.toEntity

class RfidLiftRepository(val box: Box<RfidLift>) : RfidLiftProvider {
    override fun createScan(orderId: Long, inOrOut: Int, rfidLiftsId: Long): RfidLiftEntity {
        val scan = RfidLift().apply {
            this.orderId = orderId
            this.inOrOut = inOrOut
            this.rfidLiftsId = rfidLiftsId
            timestamp = getNowIsoString()
            // Id 0 makes put insert a new object, and the id that put returns is copied back
            // before conversion.
            id = 0L
            // An empty tag marks a scan that is not yet confirmed; deleteNonConfirmedForOrder
            // removes exactly these.
            tag = ""
            locationId = 0L
            weight = 0
            shouldUpdate = false
        }
        scan.id = box.put(scan)
        return scan.toEntity()
    }

    fun update(rfidLift: RfidLiftEntity): RfidLift {
        val scan = rfidLift.toEntity(box)
        val existingScan = getExistingRfidScanIfExists(rfidLift.id)

        // Both branches put the scan. Only when no stored object has this id is the id returned by
        // put written onto the returned scan.
        return existingScan?.let {
            box.put(scan)
            scan
        } ?: run {
            scan.id = box.put(scan)
            scan
        }
    }
    
    /**
     * Matches ignoring case, so "ab12" finds "AB12"; with several matches only the first found is
     * returned, and null when none match.
     */
    override fun getRfidForTag(tag: String): RfidLiftEntity? =
        box.query()
            .equal(RfidLift_.tag, tag, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .findFirst()?.toEntity()

    override fun deleteUpdated() {
        // Removes every scan whose shouldUpdate is false, keeping only those still flagged.
        box.query()
            .equal(RfidLift_.shouldUpdate, false)
            .build()
            .find()
            .let {
                box.remove(it)
            }
    }

    override fun deleteAll() {
        box.removeAll()
    }

    /**
     * inOrOut is widened to Long for the query, and a scan must match both the order and the
     * direction.
     */
    override fun getScansForOrder(orderId: Long, inOrOut: Int): List<RfidLiftEntity> = box.query()
        .equal(RfidLift_.orderId, orderId)
        .equal(RfidLift_.inOrOut, inOrOut.toLong())
        .build()
        .find().map { it.toEntity() }

    private fun getScansForOrderId(orderId: Long): List<RfidLift> = box.query()
        .equal(RfidLift_.orderId, orderId)
        .build()
        .find()

    override fun deleteForOrder(orderId: Long) {
        box.remove(getScansForOrderId(orderId))
    }

    override fun deleteNonConfirmedForOrder(orderId: Long) {
        box.query()
            .equal(RfidLift_.orderId, orderId)
            .equal(RfidLift_.tag, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .find()
            .let {
                box.remove(it)
            }
    }

    override fun put(rfidLiftList: List<RfidLiftEntity>) {
        rfidLiftList.forEach {
            put(it)
        }
    }

    override fun put(rfidLift: RfidLiftEntity) {
        box.put(rfidLift.toEntity(box))
    }

    override fun delete(rfids: List<RfidLiftEntity>) {
        // Removes all the given ids in a single call.
        box.remove(*rfids.map { it.id }.toLongArray())
    }

    override fun delete(rfid: RfidLiftEntity) {
        box.remove(rfid.id)
    }

    override fun selectAll(): List<RfidLiftEntity> = box.all.map { it.toEntity() }

    private fun getExistingRfidScanIfExists(id: Long): RfidLift? = box.get(id)

}
