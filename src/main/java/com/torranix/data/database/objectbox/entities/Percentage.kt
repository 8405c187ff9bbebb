/*
 * Links a grade id and an order id to a percentage value, and sorts so that entries whose default
 * grade has def set come before the rest.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class Percentage(
    @Id var id: Long = 0,
    var gradeId: Long = 0,
    var orderId: Long = 0,
    var percentage: Int = 0,
    var shouldUpdate: Boolean = false
): Comparable<Percentage> {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var defaultGrade: ToOne<SWPGradeRegistry> = ToOne(this, Percentage_.defaultGrade)
    /**
     * Needs both defaultGrade targets set; e.g. left def true and right def false gives -1, so
     * sorting [non-default, default] puts the default entry first.
     */
    override fun compareTo(other: Percentage): Int {
        val left = defaultGrade.target
        val right = other.defaultGrade.target
        // same default flag: fall back to the grades' own ordering, otherwise default grades come first
        if (left.def == right.def) {
            return left.compareTo(right)
        }
        return if (left.def) -1 else 1

    }
}
