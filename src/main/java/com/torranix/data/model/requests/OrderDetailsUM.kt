/*
 * Carries an order's completion details: payment amount and method, account flag, printed name,
 * signature URL, driver notes, transaction type, container in and out ids, and driver identity.
 * account, timestamp, driverName and driverId are var, so they can be set after construction.
 */
package com.torranix.data.model.requests

class OrderDetailsUM(
    val id: Long,
    val updateDateTime: String,
    val paymentAmount: Double,
    val paymentMethodId: Long,
    var account: Boolean,
    val printName: String,
    val signatureUrl: String,
    val driverNotes: String,
    val orderId: Long,
    val transactionType: String,
    val containerOutId: Long,
    val containerInId: Long,
    var timestamp: String,
    var driverName: String,
    var driverId: Long
) {
    /**
     * Lists every constructor field by name in declaration order, wrapping text values in single
     * quotes, e.g. account=true, printName='…'.
     */
    override fun toString(): String {
        return "OrderDetailsUM(id=$id, updateDateTime='$updateDateTime', paymentAmount=$paymentAmount, paymentMethodId=$paymentMethodId, account=$account, printName='$printName', signatureUrl='$signatureUrl', driverNotes='$driverNotes', orderId=$orderId, transactionType='$transactionType', containerOutId=$containerOutId, containerInId=$containerInId, timestamp='$timestamp', driverName='$driverName', driverId='$driverId')"
    }
}
