package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class TipSiteRegistry (
    @Id(assignable = true) var id: Long = 0,
    var name: String = "",
    var address: String = "",
    var wasteMngLicence: String = "",
    var customerId: Long = 0
){
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Created with the object, as ObjectBox's build step does; the box binds it to the store.
     */
    @JvmField
    var grades: ToMany<GradeRegistry> = ToMany(this, TipSiteRegistry_.grades)
}
