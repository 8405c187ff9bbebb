/*
 * Maps a caller-chosen id to a progress flag name and links it to any number of ServiceRegistry
 * rows through a ToMany.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class ProgressFlagRegistry(
    @Id(assignable = true) var id: Long = 0,
    var name: String = ""
){
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var services: ToMany<ServiceRegistry> = ToMany(this, ProgressFlagRegistry_.services)
    /**
     * Printing services goes through the ToMany list, which loads its entries from the store.
     */
    override fun toString(): String = "ProgressFlagRegistry(id=$id, name='$name', services=$services)"
}
