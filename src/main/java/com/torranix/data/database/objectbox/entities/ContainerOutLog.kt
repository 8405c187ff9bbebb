/*
 * Records a containerOutId in ObjectBox under a caller-assigned row id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ContainerOutLog(
    @Id(assignable = true) var id: Long = 0,
    var containerOutId: Long = 0
)
