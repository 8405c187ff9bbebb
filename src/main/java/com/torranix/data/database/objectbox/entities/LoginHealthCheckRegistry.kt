/*
 * ObjectBox entity for one login health-check item: its description, an icon URL with a
 * placeholder, and the expected answer.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LoginHealthCheckRegistry(
    @Id
    var id: Long = 0,
    var description: String = "",
    var iconUrl: String = "",
    var correctAnswer: Boolean = false,
    var iconPlaceholder: Int = 0,
)
