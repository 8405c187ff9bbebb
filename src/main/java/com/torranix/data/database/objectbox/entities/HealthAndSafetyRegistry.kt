package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity

/**
 * An id of 0 marks an unsaved object, and ObjectBox assigns the id on put.
 */
@Entity
class HealthAndSafetyRegistry(
    var id: Long = 0,
    var question: String = ""
) {

    override fun toString(): String {
        return "HealthAndSafetyRegistry(id=$id, question='$question')"
    }

}
