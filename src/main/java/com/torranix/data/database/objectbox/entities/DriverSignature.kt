/*
 * Persists a driver's signature in ObjectBox as a URL and optional raw bytes.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DriverSignature(
    @Id var id: Long = 0,
    var driverId: Long = 0,
    var signatureUrl: String = "",
    var driverSignature: ByteArray? = null
) {
    override fun toString(): String {
        // Shows the bytes element by element, or null when none are set.
        return "DriverSignature(id=$id, driverId=$driverId, signatureUrl='$signatureUrl', " +
                "driverSignature=${driverSignature?.contentToString()})"
    }
}
