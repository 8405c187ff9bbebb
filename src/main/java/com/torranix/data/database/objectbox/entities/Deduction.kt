/*
 * Persists an order's weight deduction in ObjectBox, linked to a grade and a tip visit by ToOne
 * relations.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class Deduction(
    @Id var id: Long = 0,
    var orderId: Long = 0,
    var weight: Int = 0,
    var gradeId: Long = 0,
    var shouldUpdate: Boolean = false,
    var tipVisitId: Long = 0
) {
    /**
     * Not persisted; ObjectBox sets it on put or read so the relations can load their targets.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    // Relations are initialised by the ObjectBox build plugin
    @JvmField
    var gradeRegistry: ToOne<GradeRegistry> = ToOne(this, Deduction_.gradeRegistry)
    @JvmField
    var tipVisit: ToOne<TipVisit> = ToOne(this, Deduction_.tipVisit)
}
