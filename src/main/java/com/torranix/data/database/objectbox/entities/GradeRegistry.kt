/*
 * Persists a grade record in ObjectBox with its name, class id, code and flags marking it as a
 * product or hazardous; toString lists every field on one line.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class GradeRegistry(
    @Id
    var id: Long = 0,
    var name: String = "",
    var classId: Long = 0,
    var code: String = "",
    var isProduct: Boolean = false,
    var isHazardous: Boolean = false
) {
    override fun toString(): String {
        return "GradeRegistry(id=$id, name='$name', classId=$classId, code='$code', isProduct=$isProduct, " +
                "isHazardous=$isHazardous)"
    }
}
