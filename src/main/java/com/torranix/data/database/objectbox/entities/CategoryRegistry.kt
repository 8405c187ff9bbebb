/*
 * Persists a category in ObjectBox under a caller-supplied id instead of a generated one.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CategoryRegistry(
    @Id(assignable = true) var id: Long = 0,
    var description: String = "",
    var name: String = "",
    var iconUrl: String = ""
)
