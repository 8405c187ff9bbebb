/*
 * Persists an order image's full and thumbnail URLs with its site and order ids in ObjectBox under
 * a caller-assigned id; every field but id is read-only.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DriverOrderImage(
    @Id(assignable = true) var id: Long = 0,
    val type: String = "",
    val siteId: Long = 0,
    val thumbnailUrl: String = "",
    val url: String = "",
    val createdAt: String = "",
    val orderId: Long = 0
) {
    /**
     * Prints both URLs in full.
     */
    override fun toString(): String {
        return "DriverOrderImage(id=$id, type='$type', siteId=$siteId, thumbnailUrl='$thumbnailUrl', url='$url', createdAt='$createdAt', orderId=$orderId)"
    }
}
