/*
 * Stores single fake lift rows in an ObjectBox box and converts them to and from FakeLiftEntity.
 * createDefaultFakeLift inserts a blank lift tied to a parent fakeLifts row, and the put and
 * delete methods mirror domain objects into the box. updateDao lets FakeLiftsRepository write back
 * rows whose flag it has cleared.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.FakeLift
import com.torranix.data.database.objectbox.entities.FakeLift_
import io.objectbox.Box
import unnamed.FakeLiftEntity
import unnamed.FakeLiftProvider
import unnamed.toFakeLift
import unnamed.toFakeLiftEntity

internal class FakeLiftRepository(val box: Box<FakeLift>) : FakeLiftProvider {
    override fun createDefaultFakeLift(
        fakeLiftsId: Long,
        orderId: Long
    ): FakeLiftEntity {
        val fakeLift = FakeLift()
        fakeLift.id = 0
        fakeLift.index = 0
        fakeLift.timestamp = ""
        fakeLift.orderId = orderId
        fakeLift.doubleLift = false
        fakeLift.hasDoubleLift = false
        fakeLift.hasParentLift = false
        fakeLift.canEdit = true
        fakeLift.side = 0
        fakeLift.shouldUpdate = false
        fakeLift.hasSide = false
        fakeLift.locationId = 0

        fakeLift.fakeLiftsId = fakeLiftsId
        // attach binds the new object to the box so its fakeLifts relation can take the parent id;
        // put with id 0 inserts the row and returns the new id, which the returned entity carries.
        with(fakeLift) {
            box.attach(this)
            fakeLifts.targetId = fakeLiftsId
            fakeLift.id = box.put(this)
        }
        return fakeLift.toFakeLiftEntity()
    }

    override fun delete(list: List<FakeLiftEntity>) {
        val idList = list.map { it.id }.toLongArray()
        box.remove(*idList)
    }

    override fun deleteUpdated() {
        // Removes every row whose shouldUpdate is false, and lifts made by createDefaultFakeLift
        // start that way.
        val fakeLifts = box.query().equal(FakeLift_.shouldUpdate, false).build().find()
        box.remove(fakeLifts)
    }

    override fun put(list: List<FakeLiftEntity>) {
        box.put(list.map { it.toFakeLift(box) })
    }

    override fun put(fakeLift: FakeLiftEntity) {
        box.put(fakeLift.toFakeLift(box))
    }

    override fun delete(fakeLift: FakeLiftEntity) {
        box.remove(fakeLift.id)
    }

    override fun deleteAll() {
        box.removeAll()
    }

    fun updateDao(list: List<FakeLift>) {
        box.put(list)
    }

}
