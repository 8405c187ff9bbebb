package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany

@Entity
class ServiceRegistry(
    var id: Long = 0,
    var name: String = "",
    var onlyQuantity: Boolean = false
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * This is lateinit because ObjectBox, not this constructor, initialises the relation.
     */
    lateinit var progressFlags: ToMany<ProgressFlagRegistry>
}
