/*
 * Stores and reads individual bin lift records in an ObjectBox box, converting between the stored
 * BinLift entity and the Lift model through BinLiftMapper on every read and write. Records are
 * grouped by binLiftsId, and the shouldUpdate flag separates records still awaiting upload from
 * ones that deleteUpdated may clear.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.BinLift
import com.torranix.data.database.objectbox.entities.BinLift_
import unnamed.BinLiftItemRepository
import unnamed.BinLiftMapper
import io.objectbox.Box
import unnamed.Lift
import unnamed.getNowIsoString

class BinLiftRepository(
        val box: Box<BinLift>
) : BinLiftItemRepository {

    fun selectBy(binLiftsId: Long): List<Lift> {
        return box.query().equal(BinLift_.binLiftsId, binLiftsId)
                .build()
                .find()
                .map { BinLiftMapper.toLift(it) }
    }

    /**
     * Public so BinLiftsRepository can write entities directly; returns the id ObjectBox assigned
     * or kept.
     */
    fun updateDao(binLift: BinLift): Long {
        return box.put(binLift)
    }

    private fun updateDao(binLift: List<BinLift>) {
        box.put(binLift)
    }

    override fun put(binLift: Lift) {
        updateDao(BinLiftMapper.toBinLift(binLift, box))
    }

    override fun put(list: List<Lift>) {
        updateDao(list.map { BinLiftMapper.toBinLift(it, box) })
    }

    override fun deleteUpdated() {
        // Removes every lift whose flag is false, which covers both uploaded lifts and fresh
        // defaults from createDefault.
        val updatedLifts = box.query().equal(BinLift_.shouldUpdate, false).build().find()
        box.remove(updatedLifts)
    }

    override fun delete(deleteBinLift: Lift) {
        box.remove(deleteBinLift.id)
    }

    override fun delete(list: List<Lift>) {
        val ids = list.map { it.id }.toLongArray()
        box.remove(*ids)
    }

    override fun deleteAll() {
        box.removeAll()
    }

    override fun createDefault(binLiftsId: Long): Lift {
        val binLift = BinLift()
        binLift.binLiftsId = binLiftsId
        binLift.weightString = ""
        binLift.weight = "0"
        binLift.shouldUpdate = false
        binLift.index = 0
        binLift.transaction = 0
        binLift.locationId = 0

        binLift.timestamp = getNowIsoString()
        // Keeping the id returned by put lets the mapped Lift point at the new row, so a later
        // delete by id finds it.
        binLift.id = box.put(binLift)
        return BinLiftMapper.toLift(binLift)
    }

    override fun isTransactionRecorded(transactionId: Int): Boolean {
        return box.query().equal(BinLift_.transaction, transactionId.toLong()).build().find().isNotEmpty()
    }

}
