/*
 * Stores one named check as an ObjectBox entity; an id of 0 marks an object not yet saved.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class VehicleCheckRegistry(
    @Id var id : Long = 0,
    var name : String = ""
) {

    override fun toString () : String {
        return "VehicleCheckRegistry(id=$id, name='$name')"
    }
}
