/*
 * Keeps per-order bin lift groups in an ObjectBox box and syncs pending ones to the driver API.
 * Each BinLifts group holds child lifts written through BinLiftRepository. updateToService posts
 * groups flagged shouldUpdate and, for each id the service returns, clears the flag on the group
 * and its lifts, so a following deleteUpdated can remove them. Reads and writes convert between
 * the BinLifts entity and the Bin model via BinLiftsMapper.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.BinLifts
import com.torranix.data.database.objectbox.entities.BinLifts_
import com.torranix.data.extensions.getResponse
import unnamed.Bin
import unnamed.BinLiftRepository2
import unnamed.BinLiftsMapper
import unnamed.DriverApiService
import unnamed.DriverOrderEntity
import io.objectbox.Box

class BinLiftsRepository(
        private val box: Box<BinLifts>,
        private val service: DriverApiService,
        private val binLiftRepository: BinLiftRepository,
        private val userRepository: UserRepository
) : BinLiftRepository2 {

    private fun getBinLiftsToUpdate(): List<BinLifts> {
        return box.query().equal(BinLifts_.shouldUpdate, true).build().find()
    }

    // Sends pending bin lifts and clears the update flag on those the service confirmed.
    override suspend fun updateToService() {
        val toUpdate = getBinLiftsToUpdate()

        // With nothing pending, no request is sent.
        if (toUpdate.isEmpty()) return

        val list = toUpdate.mapTo(ArrayList()) { BinLiftsMapper.toUm(it) }

        // A null result skips all flag clearing, so the groups stay pending and are sent again on
        // the next call; each returned value is looked up as a BinLifts id, and ids no longer in
        // the box are ignored.
        getResponse { service.postLifts(list) }?.forEach {
            box.get(it)?.let { binLifts ->
                binLifts.lifts.forEach {
                    it.shouldUpdate = false
                    // Children live in their own box, so each one is saved through the lift
                    // repository.
                    binLiftRepository.updateDao(it)
                }
                binLifts.shouldUpdate = false
                box.put(binLifts)
            }
        }
        list.clear()
    }

    override fun selectAll(): List<Bin> {
        return box.all.map { BinLiftsMapper.toBin(it) }
    }

    override fun update(binLifts: Bin) {
        box.put(BinLiftsMapper.toBinLifts(binLifts))
    }

    override fun update(list: List<Bin>) {
        box.put(list.map { BinLiftsMapper.toBinLifts(it) })
    }

    override fun deleteUpdated() {
        val updated = box.query().equal(BinLifts_.shouldUpdate, false).build().find()
        box.remove(updated)
    }

    override fun delete(binLifts: Bin) {
        box.remove(binLifts.id)
    }

    override fun delete(listBinLifts: List<Bin>) {
        val ids = listBinLifts.map { it.id }.toLongArray()
        box.remove(*ids)
    }

    override fun deleteAll() {
        box.removeAll()
    }

    override fun createBinLifts(order: DriverOrderEntity): Bin {
        val binLifts = BinLifts()
        // An id of 0 makes ObjectBox insert a new row; the real id comes back from put below.
        binLifts.id = 0
        binLifts.orderId = order.id
        // Throws IllegalStateException when no user is stored or it has no driverId, before
        // anything is written.
        binLifts.driverId = checkNotNull(userRepository.getUser()?.driverId) { "createBinLifts: user.driverId NULL" }
        binLifts.vehicleId = order.vehicleId
        binLifts.actualQuantity = 0
        binLifts.confirmed = false
        binLifts.connectionData = ""
        binLifts.shouldUpdate = false
        binLifts.saved = false

        binLifts.id = box.put(binLifts)
        return BinLiftsMapper.toBin(binLifts)
    }

    override fun getBinLiftsForOrder(orderId: Long): Bin? {
        return box.query().equal(BinLifts_.orderId, orderId)
                .build()
                .findFirst()
                ?.let { BinLiftsMapper.toBin(it) }
    }

    override fun getBinLiftsForOrders(orderIds: List<Long>): List<Bin> {
        return box.query().`in`(BinLifts_.orderId, orderIds.toLongArray())
                .build()
                .find()
                .map { BinLiftsMapper.toBin(it) }
    }

    override fun resetLifts(binLifts: Bin) {
        // Replaces the model's lifts with those stored under this group's id, dropping any
        // in-memory changes not yet saved.
        val lifts = binLiftRepository.selectBy(binLifts.id).toMutableList()
        binLifts.lifts = lifts
    }

}
