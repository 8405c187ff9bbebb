/*
 * Holds only a caller-assigned id, so each stored row just marks that id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DriverOrderUpdateQueue(
    @Id(assignable = true) var id: Long = 0L
)
