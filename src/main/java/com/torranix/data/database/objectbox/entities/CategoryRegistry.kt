package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity

/**
 * An id of 0 marks an unsaved object; ObjectBox assigns one on put.
 */
@Entity
class CategoryRegistry(
    var id: Long = 0,
    var description: String = "",
    var name: String = "",
    var iconUrl: String = ""
)
