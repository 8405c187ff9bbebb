/*
 * Holds one order's details record: ids, dates and times kept as strings, the payment, signature
 * data, driver and container fields, and a set of Boolean flags. Most fields are var. Equality,
 * hashing and toString are written out by hand so that signatureBytes is compared and hashed by
 * content rather than by reference, and is left out of the printed form. Since every field feeds
 * hashCode, changing a var field after the object is placed in a hash-based set or map changes its
 * hash, and the object can then no longer be found there.
 */
package unnamed

/**
 * As a data class it also gets copy() and componentN functions. copy() hands the same
 * signatureBytes array to the new object, so editing the bytes in place shows through both
 * objects.
 */
data class OrderDetailsEntity(
    var id: Long,
    val orderId: Long,
    val orderDate: String,
    var progressFlagId: Long,
    var updateDateTime: String,
    var timestamp: String,
    var paymentAmount: Float,
    var paymentMethodId: Long,
    var printName: String,
    var driverNotes: String,
    val signatureUrl: String,
    var signatureBytes: ByteArray?,
    var acceptedSignatureTerms: Boolean,
    var swpNeedsUpdate: Boolean,
    var issuesNeedsUpdate: Boolean,
    var shouldUpdateSignature: Boolean,
    var containerInIdNew: Long,
    var containerOutIdNew: Long,
    var wasJobStarted: Boolean,
    var wasArrivedOnSite: Boolean,
    var clearedTimestamp: Long,
    var shouldUpdate: Boolean,
    var driverName: String,
    var driverId: Long,
    val account: Boolean,
    val transactionType: String,
    val containerOutId: Long,
    val containerInId: Long,
    val vehicleId: Long
) : Cloneable {

    /**
     * Returns a shallow field-by-field copy from Object.clone, so the clone shares the
     * signatureBytes array just as copy() does. The result is typed Any and must be cast back.
     * Because the class implements Cloneable, the declared CloneNotSupportedException is not
     * raised here.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Checks the fields in declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsEntity) return false

        if (id != other.id) return false
        if (orderId != other.orderId) return false
        if (orderDate != other.orderDate) return false
        if (progressFlagId != other.progressFlagId) return false
        if (updateDateTime != other.updateDateTime) return false
        if (timestamp != other.timestamp) return false
        // compareTo gives a total order on Float, so 0f and -0f count as different while NaN
        // equals NaN. Float.hashCode splits those same cases the same way, which keeps equals and
        // hashCode in agreement.
        if (paymentAmount.compareTo(other.paymentAmount) != 0) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (printName != other.printName) return false
        if (driverNotes != other.driverNotes) return false
        if (signatureUrl != other.signatureUrl) return false
        // Arrays are compared by content. Two null arrays count as equal.
        if (!java.util.Arrays.equals(signatureBytes, other.signatureBytes)) return false
        if (acceptedSignatureTerms != other.acceptedSignatureTerms) return false
        if (swpNeedsUpdate != other.swpNeedsUpdate) return false
        if (issuesNeedsUpdate != other.issuesNeedsUpdate) return false
        if (shouldUpdateSignature != other.shouldUpdateSignature) return false
        if (containerInIdNew != other.containerInIdNew) return false
        if (containerOutIdNew != other.containerOutIdNew) return false
        if (wasJobStarted != other.wasJobStarted) return false
        if (wasArrivedOnSite != other.wasArrivedOnSite) return false
        if (clearedTimestamp != other.clearedTimestamp) return false
        if (shouldUpdate != other.shouldUpdate) return false
        if (driverName != other.driverName) return false
        if (driverId != other.driverId) return false
        if (account != other.account) return false
        if (transactionType != other.transactionType) return false
        if (containerOutId != other.containerOutId) return false
        if (containerInId != other.containerInId) return false
        if (vehicleId != other.vehicleId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step computes result = 31 * result + h, in the same order that equals checks the
        // fields. For example, id 1 and orderId 2 give 31 * 1 + 2 = 33 before orderDate is folded
        // in.
        var result = id.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderDate.hashCode()
        result = 31 * result + progressFlagId.hashCode()
        result = 31 * result + updateDateTime.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + paymentAmount.hashCode()
        result = 31 * result + paymentMethodId.hashCode()
        result = 31 * result + printName.hashCode()
        result = 31 * result + driverNotes.hashCode()
        result = 31 * result + signatureUrl.hashCode()
        // A null array adds 0. Otherwise the array's content hash is used, which agrees with the
        // content check in equals.
        result = 31 * result + (signatureBytes?.contentHashCode() ?: 0)
        // Each Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (acceptedSignatureTerms) 1 else 0)
        result = 31 * result + (if (swpNeedsUpdate) 1 else 0)
        result = 31 * result + (if (issuesNeedsUpdate) 1 else 0)
        result = 31 * result + (if (shouldUpdateSignature) 1 else 0)
        result = 31 * result + containerInIdNew.hashCode()
        result = 31 * result + containerOutIdNew.hashCode()
        result = 31 * result + (if (wasJobStarted) 1 else 0)
        result = 31 * result + (if (wasArrivedOnSite) 1 else 0)
        // Long.hashCode xors the high and low 32 bits, so values beyond the Int range still affect
        // the result.
        result = 31 * result + clearedTimestamp.hashCode()
        result = 31 * result + (if (shouldUpdate) 1 else 0)
        result = 31 * result + driverName.hashCode()
        result = 31 * result + driverId.hashCode()
        result = 31 * result + (if (account) 1 else 0)
        result = 31 * result + transactionType.hashCode()
        result = 31 * result + containerOutId.hashCode()
        result = 31 * result + containerInId.hashCode()
        result = 31 * result + vehicleId.hashCode()
        return result
    }

    /**
     * Prints every field except signatureBytes. String fields are wrapped in single quotes, while
     * numbers and flags are printed bare.
     */
    override fun toString(): String {
        return "OrderDetailsEntity(id=$id, orderId=$orderId, orderDate='$orderDate', " +
                "progressFlagId=$progressFlagId, updateDateTime='$updateDateTime', timestamp='$timestamp', " +
                "paymentAmount=$paymentAmount, paymentMethodId=$paymentMethodId, printName='$printName', " +
                "driverNotes='$driverNotes', signatureUrl='$signatureUrl', " +
                "acceptedSignatureTerms=$acceptedSignatureTerms, swpNeedsUpdate=$swpNeedsUpdate, " +
                "issuesNeedsUpdate=$issuesNeedsUpdate, shouldUpdateSignature=$shouldUpdateSignature, " +
                "containerInIdNew=$containerInIdNew, containerOutIdNew=$containerOutIdNew, " +
                "wasJobStarted=$wasJobStarted, wasArrivedOnSite=$wasArrivedOnSite, " +
                "clearedTimestamp=$clearedTimestamp, shouldUpdate=$shouldUpdate, driverName='$driverName', " +
                "driverId=$driverId, account=$account, transactionType='$transactionType', " +
                "containerOutId=$containerOutId, containerInId=$containerInId, vehicleId=$vehicleId)"
    }
}
