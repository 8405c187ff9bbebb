/*
 * Stores an issue image's URL against an order id, with shouldUpdate and shouldResize flags kept
 * alongside.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class IssueImage(
    @Id var id: Long = 0L,
    var imageUrl: String = "",
    var shouldUpdate: Boolean = false,
    var shouldResize: Boolean = false,
    var orderId: Long = 0L
) {
    override fun toString(): String {
        return "IssueImage(id=$id, imageUrl='$imageUrl', shouldUpdate=$shouldUpdate, shouldResize=$shouldResize, orderId=$orderId)"
    }
}
