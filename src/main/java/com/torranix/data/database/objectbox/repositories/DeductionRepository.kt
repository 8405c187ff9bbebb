/*
 * Stores and reads Deduction records in an ObjectBox box, converting between the stored entity and
 * the Deduction2 model with toEntity and toModel. Each record carries a shouldUpdate flag:
 * updateForTipVisits sets it for all records of the given tip visits, and deleteUpdated then
 * removes every record whose flag is false. insertOrReplace links each record to its grade
 * registry and tip visit by id before storing it.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.Deduction
import com.torranix.data.database.objectbox.entities.Deduction_
import unnamed.DeductionDao
import unnamed.Deduction2
import io.objectbox.Box
import unnamed.toEntity
import unnamed.toModel

class DeductionRepository(private val box: Box<Deduction>) : DeductionDao {
    override fun delete(list: List<Deduction2>) {
        // Only the ids are passed on, so models are matched to stored records by id alone.
        box.remove(*list.map { it.id }.toLongArray())
    }

    override fun deleteUpdated() {
        box.query().equal(Deduction_.shouldUpdate, false).build().find().also { items ->
            box.remove(items)
        }
    }

    fun getDeductionsBy(tipVisitId: Long): List<Deduction2> =
        box.query().equal(Deduction_.tipVisitId, tipVisitId).build().find().map { it.toModel() }

    override fun insertOrReplace(list: List<Deduction2>) {
        box.put(list.map {
            it.toEntity().apply {
                // Attached so that its relations can be set before it is stored
                this@DeductionRepository.box.attach(this)
                // Setting targetId links the relation by id without loading the grade registry or
                // tip visit object.
                gradeRegistry.targetId = it.gradeId
                tipVisit.targetId = it.tipVisitId
            }
        })
    }

    override fun updateForTipVisits(tipVisits: List<Long>, shouldUpdate: Boolean) {
        // Loads every record whose tipVisitId is in the list, sets the flag in memory, then writes
        // them all back with a single put.
        box.query().oneOf(Deduction_.tipVisitId, tipVisits.toLongArray()).build().find().onEach {
            it.shouldUpdate = shouldUpdate
        }.also { items ->
            box.put(items)
        }
    }

    override fun deleteAll() {
        box.removeAll()
    }
}
