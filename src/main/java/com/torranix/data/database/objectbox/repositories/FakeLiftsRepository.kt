/*
 * Stores per-order fake lift groups (FakeLifts) in an ObjectBox box, exposes them as FakeLift2
 * domain objects and uploads the ones flagged shouldUpdate. updateToService posts each flagged
 * group as a FakeLiftsUM. For every id in the response it clears the flag on that group and on
 * each lift in its lifts list. The lifts are saved through the FakeLiftRepository passed in, and
 * the groups are saved through this box.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.FakeLift
import com.torranix.data.database.objectbox.entities.FakeLifts
import com.torranix.data.database.objectbox.entities.FakeLifts_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.requests.FakeLiftsUM
import unnamed.DriverApiService
import unnamed.DriverOrderEntity
import io.objectbox.Box
import unnamed.FakeLift2
import unnamed.FakeLiftRepository2
import unnamed.toDomain
import unnamed.toEntity

internal class FakeLiftsRepository(
    private val box: Box<FakeLifts>,
    private val service: DriverApiService,
    private val fakeLiftRepository: FakeLiftRepository
) : FakeLiftRepository2 {


    private fun getOrderFakeLiftToUpdate(): List<FakeLift2> {
        return box.query().equal(FakeLifts_.shouldUpdate, true).build().find().map { it.toDomain() }
    }

    override fun createEmpty(order: DriverOrderEntity): FakeLift2 {
        val empty = FakeLifts()
        empty.id = 0
        empty.orderId = order.id
        empty.actualQuantity = 0
        empty.confirmed = false
        empty.shouldUpdate = false
        empty.hasSide = order.shouldCareAboutSide
        empty.saved = false
        // The id is 0, so put inserts a new row; the assigned id is stored back before conversion
        // so that the returned FakeLift2 refers to the saved row.
        empty.id = box.put(empty)
        return empty.toDomain()
    }

    override fun delete(orderFakeLifts: List<FakeLift2>) {
        box.remove(*orderFakeLifts.map { it.id }.toLongArray())
    }

    override fun deleteUpdated() {
        // Targets groups whose shouldUpdate is false, including those cleared by updateToService
        // and new ones from createEmpty; an empty result returns without touching the box.
        val updatedOrderFakeLifts = box.query().equal(FakeLifts_.shouldUpdate, false).build().find()

        if (updatedOrderFakeLifts.isEmpty()) {
            return
        }
        box.remove(
            updatedOrderFakeLifts
        )
    }

    override fun getFakeLiftsForOrders(orderIds: List<Long>): List<FakeLift2> {
        return box.query().`in`(FakeLifts_.orderId, orderIds.toLongArray()).build().find()
            .map { it.toDomain() }
    }

    override fun getOrderFakeLiftForOrder(orderId: Long): FakeLift2? {
        return box.query().equal(FakeLifts_.orderId, orderId).build().findFirst()?.toDomain()
    }

    override fun selectAll(): List<FakeLift2> {
        return box.all.map { it.toDomain() }
    }

    override fun update(fakeLiftsList: List<FakeLift2>) {
        box.put(fakeLiftsList.map { it.toEntity() })
    }

    override suspend fun updateToService() {
        val toUpdate = getOrderFakeLiftToUpdate()
        if (toUpdate.isEmpty()) {
            return
        }
        val requestList = mutableListOf<FakeLiftsUM>()
        for (orderFakeLifts in toUpdate) {
            requestList.add(FakeLiftsUM(orderFakeLifts))
        }

        getResponse {
            service.postFakeLifts(requestList)
        }?.let {
            val updatedList = mutableListOf<FakeLift>()
            val fakeLiftsUpdated = mutableListOf<FakeLift2>()
            for (id in it) {
                box.get(id.toLong())?.let {
                    for (fakeLift in it.lifts) {
                        fakeLift.shouldUpdate = false
                        updatedList.add(fakeLift)
                    }
                    it.shouldUpdate = false
                    fakeLiftsUpdated.add(it.toDomain())
                }
            }
            fakeLiftRepository.updateDao(updatedList)
            box.put(fakeLiftsUpdated.map { entity -> entity.toEntity() })
        }
        requestList.clear()
    }

    override fun update(fakeLifts: FakeLift2) {
        box.put(fakeLifts.toEntity())
    }

    override fun deleteAll() {
        box.removeAll()
    }

}
