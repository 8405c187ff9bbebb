/*
 * ObjectBox entity whose id is assignable, so rows keep the ids the caller supplies rather than
 * store-generated ones.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class SWPGradeRegistry(
    @Id(assignable = true) var id: Long = 0,
    var name: String = "",
    var def: Boolean = false
): Comparable<SWPGradeRegistry>{

    /**
     * Ordering is by name alone, compared by character value, so "B" sorts before "a".
     */
    override fun compareTo(other: SWPGradeRegistry): Int {
        return this.name.compareTo(other.name)
    }
}
