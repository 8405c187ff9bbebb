/*
 * Persists an error with its request and driver details in ObjectBox; only id, driverId and
 * shouldUpdate can change after construction.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CriticalError(
    @Id var id: Long = 0L,
    val url: String = "",
    val message: String = "",
    val payload: String = "",
    val code: Int = 0,
    var driverId: Long = 0,
    val driverName: String = "",
    val date: String = "",
    val datetime: String = "",
    var shouldUpdate: Boolean = false
) {
    /**
     * Lists every field in full, payload included, so output grows with the payload.
     */
    override fun toString(): String {
        return "CriticalError(id=$id, url='$url', message='$message', payload='$payload', code=$code, driverId=$driverId, driverName='$driverName', date='$date', datetime='$datetime', shouldUpdate=$shouldUpdate)"
    }
}
