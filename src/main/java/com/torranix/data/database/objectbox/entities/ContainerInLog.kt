package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity

/**
 * Holds only the container id; ObjectBox assigns the log id on put.
 */
@Entity
class ContainerInLog(
    var id: Long = 0,
    var containerInId: Long = 0
)
