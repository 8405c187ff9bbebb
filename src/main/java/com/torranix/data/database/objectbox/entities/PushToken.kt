/*
 * Holds a push token string and whether it has been uploaded yet.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PushToken(
    @Id var id: Long = 0,
    var token: String = "",
    var uploaded: Boolean = false,
)
