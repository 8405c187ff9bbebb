/*
 * Stores an override code with its timestamp text; ObjectBox assigns the id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class OverrideCode(
    @Id var id: Long = 0,
    var code: String = "",
    var timestamp: String = ""
)
