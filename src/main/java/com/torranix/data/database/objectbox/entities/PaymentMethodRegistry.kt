/*
 * Maps a caller-chosen id to a payment method name, one row per id.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PaymentMethodRegistry(
    @Id(assignable = true) var id: Long = 0,
    var name: String = ""
)
