package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity

/**
 * Links one service to one progress flag, with an integer sort position.
 */
@Entity
data class ServicesToProgressFlags(
    var id: Long,
    val progressFlagId: Long,
    val serviceId: Long,
    val sort: Int
)
