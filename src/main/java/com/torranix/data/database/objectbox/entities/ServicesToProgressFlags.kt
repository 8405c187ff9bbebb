/*
 * ObjectBox entity pairing a service id with a progress flag id at a sort position.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ServicesToProgressFlags(
    @Id var id: Long,
    val progressFlagId: Long,
    val serviceId: Long,
    val sort: Int
)
