/*
 * Holds one health-and-safety question text under an id supplied by the app rather than allocated
 * by ObjectBox.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class HealthAndSafetyRegistry(
    @Id(assignable = true) var id: Long = 0,
    var question: String = ""
) {

    override fun toString(): String {
        return "HealthAndSafetyRegistry(id=$id, question='$question')"
    }

}
