/*
 * Stores a message text paired with a waste party name as an ObjectBox record.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class HerebyRegistry (
    @Id var id: Long = 0,
    var wasteParty: String = "",
    var message: String = ""
)
