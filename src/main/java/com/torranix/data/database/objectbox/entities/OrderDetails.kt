/*
 * Stores one order's local state as an ObjectBox entity: its dates, payment and signature capture,
 * container and driver fields, and boolean flags such as swpNeedsUpdate, issuesNeedsUpdate and
 * shouldUpdate. Every constructor parameter has a default, so an instance can be built empty and
 * then filled in field by field. Two ToOne relations link it to a ProgressFlagRegistry and a
 * DriverOrder. Reads of their targets go through __boxStore, which ObjectBox fills in when the
 * object is put into or read from a box.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import kotlin.jvm.Transient

/**
 * An id of 0 marks the object as new, so a put makes ObjectBox assign an id and write it back into
 * id, while a non-zero id overwrites that row. The nullable fields at the end start as empty
 * values, not null.
 */
@Entity
class OrderDetails constructor(
    @Id
    var id: Long = 0L,

    var orderId: Long = 0L,
    var orderDate: String = "",
    var progressFlagId: Long = 0L,

    var updateDateTime: String = "",
    var timestamp: String = "",

    //SignaturePayment
    var paymentAmount: Float = 0f,
    var paymentMethodId: Long = 0L,
    var printName: String = "",
    var driverNotes: String = "",
    var signatureUrl: String = "",
    var signature: ByteArray? = null,
    var acceptedSignatureTerms: Boolean = false,
    var swpNeedsUpdate: Boolean = false,

    //IssuesContainers
    var issuesNeedsUpdate: Boolean = false,
    var shouldUpdateSignature: Boolean = false,
    var containerInIdNew: Long = 0L,
    var containerOutIdNew: Long = 0L,
    var wasJobStarted: Boolean = false,
    var wasArrivedOnSite: Boolean = false,
    var clearedTimestamp: Long = 0,
    var shouldUpdate: Boolean = false,

    var driverName: String? = "",
    var driverId: Long? = 0L,
    var account: Boolean? = false,
    var transactionType: String? = "",
    var containerOutId: Long? = 0L,
    var containerInId: Long? = 0L,
    var vehicleId: Long? = 0L
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
    /**
     * Created with the object, as ObjectBox's build step does, so a relation can be set on a new
     * object before it is put.
     */
    @JvmField
    var progressFlagRegistry: ToOne<ProgressFlagRegistry> = ToOne(this, OrderDetails_.progressFlagRegistry)
    /**
     * Like progressFlagRegistry, this is built together with the object, so its target can be set
     * before the first put. Loading the target needs __boxStore.
     */
    @JvmField
    var driverOrder: ToOne<DriverOrder> = ToOne(this, OrderDetails_.driverOrder)
    // The signature bytes are left out of the text form.
    override fun toString(): String {
        // The relations are not printed either, so logging an instance never loads a target.
        return "OrderDetails(id=$id, orderId=$orderId, orderDate='$orderDate', progressFlagId=$progressFlagId, " +
            "updateDateTime='$updateDateTime', timestamp='$timestamp', paymentAmount=$paymentAmount, " +
            "paymentMethodId=$paymentMethodId, printName='$printName', driverNotes='$driverNotes', " +
            "signatureUrl='$signatureUrl', acceptedSignatureTerms=$acceptedSignatureTerms, " +
            "swpNeedsUpdate=$swpNeedsUpdate, issuesNeedsUpdate=$issuesNeedsUpdate, " +
            "shouldUpdateSignature=$shouldUpdateSignature, containerInIdNew=$containerInIdNew, " +
            "containerOutIdNew=$containerOutIdNew, wasJobStarted=$wasJobStarted, " +
            "wasArrivedOnSite=$wasArrivedOnSite, clearedTimestamp=$clearedTimestamp, shouldUpdate=$shouldUpdate, " +
            "driverName=$driverName, driverId=$driverId, account=$account, transactionType=$transactionType, " +
            "containerOutId=$containerOutId, containerInId=$containerInId, vehicleId=$vehicleId)"
    }
}
