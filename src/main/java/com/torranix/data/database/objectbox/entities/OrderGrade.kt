/*
 * Stores one grade line of an order, keyed by orderId and gradeId, with its class, code and
 * product and hazard flags.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class OrderGrade(
    @Id
    var id: Long = 0L,

    var orderId: Long = 0L,
    var gradeId: Long = 0L,
    var name: String = "",
    var classId: Long = 0L,
    var code: String = "",
    var isProduct: Boolean = false,
    var isHazardous: Boolean = false
)
