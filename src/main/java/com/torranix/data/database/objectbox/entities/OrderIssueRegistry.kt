/*
 * Stores a named issue type with missed, option, contamination and photo settings, which
 * OrderIssue points to through its ToOne.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class OrderIssueRegistry(
    @Id
    var id: Long = 0L,

    var name: String = "",

    var missed: Int = 0,
    var option: Int = 0,
    var isContaminated: Boolean = false,
    var requiresPhoto: Boolean? = false
)
