/*
 * Holds one orderId per row, and nothing prevents two rows with the same orderId.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class OrderIssueDeleteLog(
    @Id
    var id: Long = 0L,

    var orderId: Long = 0L
)
