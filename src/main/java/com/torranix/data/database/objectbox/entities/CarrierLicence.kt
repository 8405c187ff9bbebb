/*
 * Stores one carrier licence string per row under an ObjectBox id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CarrierLicence(
    @Id var id: Long = 0,
    var licence: String = ""
)
