/*
 * Maps order details between OrderDetails, OrderDetailsEntity and the OrderDetailsUM request model
 * by copying fields one by one. The signature bytes are named signature on OrderDetails and
 * signatureBytes on the entity. Leaving OrderDetails, the nullable driver, account, transaction,
 * container and vehicle fields get defaults. Because toOrderDetails copies them back unchanged, a
 * round trip turns null into those defaults.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.OrderDetails
import com.torranix.data.model.requests.OrderDetailsUM

/**
 * A null driverName becomes "", and null driverId, containerOutId and containerInId become 0. A
 * null vehicleId becomes 0L and a null account becomes false. For example, an order with driverId
 * null is stored with driverId 0. The sync flags, timestamps and all other fields are copied as
 * they are.
 */
fun OrderDetails.toEntity() = OrderDetailsEntity(
    id = id,
    orderId = orderId,
    orderDate = orderDate,
    progressFlagId = progressFlagId,
    updateDateTime = updateDateTime,
    paymentAmount = paymentAmount,
    paymentMethodId = paymentMethodId,
    printName = printName,
    driverNotes = driverNotes,
    signatureUrl = signatureUrl,
    signatureBytes = signature,
    acceptedSignatureTerms = acceptedSignatureTerms,
    swpNeedsUpdate = swpNeedsUpdate,
    issuesNeedsUpdate = issuesNeedsUpdate,
    shouldUpdateSignature = shouldUpdateSignature,
    containerInIdNew = containerInIdNew,
    containerOutIdNew = containerOutIdNew,
    wasJobStarted = wasJobStarted,
    wasArrivedOnSite = wasArrivedOnSite,
    clearedTimestamp = clearedTimestamp,
    shouldUpdate = shouldUpdate,
    driverName = driverName ?: "",
    driverId = driverId ?: 0,
    account = account ?: false,
    transactionType = transactionType ?: "",
    containerOutId = containerOutId ?: 0,
    containerInId = containerInId ?: 0,
    vehicleId = vehicleId ?: 0L,
    timestamp = timestamp
)

/**
 * Applies no defaults of its own, so whatever the entity holds, including values filled in by
 * toEntity, reaches OrderDetails unchanged.
 */
fun OrderDetailsEntity.toOrderDetails() = OrderDetails(
    id = id,
    orderId = orderId,
    orderDate = orderDate,
    progressFlagId = progressFlagId,
    updateDateTime = updateDateTime,
    paymentAmount = paymentAmount,
    paymentMethodId = paymentMethodId,
    printName = printName,
    driverNotes = driverNotes,
    signatureUrl = signatureUrl,
    signature = signatureBytes,
    acceptedSignatureTerms = acceptedSignatureTerms,
    swpNeedsUpdate = swpNeedsUpdate,
    issuesNeedsUpdate = issuesNeedsUpdate,
    shouldUpdateSignature = shouldUpdateSignature,
    containerInIdNew = containerInIdNew,
    containerOutIdNew = containerOutIdNew,
    wasJobStarted = wasJobStarted,
    wasArrivedOnSite = wasArrivedOnSite,
    clearedTimestamp = clearedTimestamp,
    shouldUpdate = shouldUpdate,
    driverName = driverName,
    driverId = driverId,
    account = account,
    transactionType = transactionType,
    containerOutId = containerOutId,
    containerInId = containerInId,
    vehicleId = vehicleId,
    timestamp = timestamp
)

/**
 * Sends only a subset of fields and applies the same null defaults as toEntity. The signature
 * bytes, vehicleId, orderDate, progressFlagId and the sync flags are not sent.
 */
fun OrderDetails.toRequestModel() = OrderDetailsUM(
    id = id,
    updateDateTime = updateDateTime,
    // Through the decimal text, so 12.3 goes out as 12.3 rather than as the float's binary value.
    paymentAmount = paymentAmount.toString().toDouble(),
    paymentMethodId = paymentMethodId,
    account = account ?: false,
    printName = printName,
    signatureUrl = signatureUrl,
    driverNotes = driverNotes,
    orderId = orderId,
    transactionType = transactionType ?: "",
    containerOutId = containerOutId ?: 0,
    containerInId = containerInId ?: 0,
    timestamp = timestamp,
    driverName = driverName ?: "",
    driverId = driverId ?: 0,
)
