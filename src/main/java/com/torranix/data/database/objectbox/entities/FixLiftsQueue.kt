/*
 * Persists in ObjectBox a count of missing lifts together with the related orders, which are kept
 * as a single string.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class FixLiftsQueue(
    @Id
    var id: Long = 0,
    var liftsMissing: Int = 0,
    var orders: String = ""
) {
    override fun toString(): String {
        // Quotes orders so an empty value still shows.
        return "FixLiftsQueue{" +
                "id=" + id +
                ", liftsMissing=" + liftsMissing +
                ", orders='" + orders + '\'' +
                '}'
    }
}
