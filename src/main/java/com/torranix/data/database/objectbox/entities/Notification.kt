/*
 * ObjectBox entity for a stored notification with a title, subtitle, hidden flag and integer type,
 * and its time kept both as text and as a Unix value.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class Notification(
    @Id
    var id: Long = 0,
    var title: String = "",
    var subtitle: String = "",
    var hidden: Boolean = false,
    var timestamp: String = "",
    var type : Int = 0,
    var unixTimestamp : Long = 0
)
