/*
 * Persists a container's registry entry in ObjectBox under a caller-assigned id, keeping a sizeId
 * and a raw size value side by side.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ContainerRegistry(
    @Id(assignable = true) var id: Long = 0,
    var serialNumber: String = "",
    var name: String = "",
    var dummy: Boolean = false,
    var bag: Boolean = false,
    var sizeId: Long = 0,
    var size: Float = 0f,
    var rfid: String = "",
    var classId: Long = 0
)
