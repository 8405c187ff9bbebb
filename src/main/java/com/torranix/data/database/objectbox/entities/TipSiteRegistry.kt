package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany

@Entity
class TipSiteRegistry (
    var id: Long = 0,
    var name: String = "",
    var address: String = "",
    var wasteMngLicence: String = "",
    var customerId: Long = 0
){
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * This is lateinit because ObjectBox initialises the relation; the constructor never sets it.
     */
    lateinit var grades: ToMany<GradeRegistry>
}
