/*
 * Stores one issue recorded against an order, with sync and checked flags and a ToOne link to an
 * OrderIssueRegistry entry.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import kotlin.jvm.Transient

/**
 * missed, option and isContaminated have no defaults and are vals, so every construction must pass
 * them and they cannot change afterwards.
 */
@Entity
class OrderIssue constructor(
    @Id
    var id: Long = 0L,

    var description: String = "",
    var shouldUpdate: Boolean = false,
    var orderId: Long = 0L,
    var timestamp: String = "",
    var shiftDate: String = "",
    var checked: Boolean = false,
    var orderIssueRegistryId: Long = 0L,

    val missed: Int,
    val option: Int,
    val isContaminated: Boolean,

    var requiresPhoto: Boolean? = false,
    var issueName: String? = ""
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
    @JvmField
    var orderIssueRegistry: ToOne<OrderIssueRegistry> = ToOne(this, OrderIssue_.orderIssueRegistry)
}
