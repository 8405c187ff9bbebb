/*
 * Holds a driver's signature record, with equality, hashing and text form defined over every
 * field, including the bytes of the optional signature.
 */
package unnamed

class DriverSignatureEntity (
        val signatureId: Long,
        var driverId: Long,
        var signatureUrl: String,
        var driverSignature: ByteArray?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverSignatureEntity) return false

        if (signatureId != other.signatureId) return false
        if (driverId != other.driverId) return false
        if (signatureUrl != other.signatureUrl) return false
        // contentEquals compares array contents, not references, so equal bytes match and two null
        // arrays also count as equal.
        if (!(driverSignature contentEquals other.driverSignature)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signatureId.hashCode()
        result = 31 * result + driverId.hashCode()
        result = 31 * result + signatureUrl.hashCode()
        // A null array hashes to 0, and content hashing keeps this consistent with equals.
        result = 31 * result + (driverSignature?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString writes out every byte, so a large signature gives a long string.
        return "DriverSignatureEntity(id=$signatureId, driverId=$driverId, signatureUrl='$signatureUrl', driverSignature=${driverSignature?.contentToString()})"
    }
}
