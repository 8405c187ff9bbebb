/*
 * ObjectBox entity for a supplier site with a caller-assigned id and a to-many link to
 * GradeRegistry rows, sortable by name and then address.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class SupplierSiteRegistry (
    @Id(assignable = true) var id: Long = 0,
    var name: String = "",
    var address: String = ""
): Comparable<SupplierSiteRegistry>{
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var grades: ToMany<GradeRegistry> = ToMany(this, SupplierSiteRegistry_.grades)
    /**
     * Name decides first and address only breaks ties by character order, so ("A", "2") against
     * ("A", "10") is positive because '2' > '1'.
     */
    override fun compareTo(other: SupplierSiteRegistry): Int {
        var result = this.name.compareTo(other.name)
        if(result == 0){
            result = this.address.compareTo(other.address)
        }
        return result
    }
}
