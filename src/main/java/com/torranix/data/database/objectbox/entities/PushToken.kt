package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity

/**
 * uploaded starts false, so a newly created token counts as not yet uploaded.
 */
@Entity
class PushToken(
    var id: Long = 0,
    var token: String = "",
    var uploaded: Boolean = false,
)
