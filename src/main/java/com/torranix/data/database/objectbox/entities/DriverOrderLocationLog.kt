package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A position logged for an order: entity 58 of the model, with the longitude and latitude that
 * DriverOrderLocationLogCursor writes.
 */
@Entity
class DriverOrderLocationLog(
    @Id var id: Long = 0,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
)
