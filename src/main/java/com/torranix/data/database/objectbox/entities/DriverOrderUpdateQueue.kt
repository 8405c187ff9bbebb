package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity

/**
 * Stores only an id, so each row's presence is its whole content.
 */
@Entity
class DriverOrderUpdateQueue(
    var id: Long = 0L
)
