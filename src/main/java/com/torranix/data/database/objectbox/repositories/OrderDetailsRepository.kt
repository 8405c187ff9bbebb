/*
 * Keeps one locally stored details record per driver order and moves it between local storage and
 * the driver service. Reads go through selectForOrderId, which checks a stored record with
 * validateData and rebuilds it from the matching DriverOrder when it is missing or was removed.
 * The shouldUpdate and shouldUpdateSignature flags mark pending work. updateToService and
 * updateSignaturesToService send that work and clear the flags, and the delete methods only remove
 * records whose flags are both false. Each fill-in helper writes its change straight back to the
 * box.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.DriverOrder
import com.torranix.data.database.objectbox.entities.OrderDetails
import com.torranix.data.database.objectbox.entities.OrderDetails_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.requests.OrderDetailsUM

import io.objectbox.query.QueryBuilder

import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.LiftOrderDao
import unnamed.OrderDetailsEntity
import unnamed.UserRepository2
import unnamed.VehicleDao
import unnamed.isAnyNotNullOrEmpty
import unnamed.isNotNullOrEmpty
import unnamed.toOrderDetails
import unnamed.toEntity
import unnamed.toRequestModel

class OrderDetailsRepository(
    private val box: Box<OrderDetails>,
    private val service: DriverApiService,
    private val uploadManager: UploadManager,
    private val paymentMethodRegistryRepository: PaymentMethodRegistryRepository,
    private val driverOrderBox: Box<DriverOrder>,
    private val userProvider: UserRepository2,
    private val vehicleProvider: VehicleDao
) : LiftOrderDao {

    companion object Params {
        const val FOLDER_SIGNATURES: String = "signatures"
    }

    /**
     * Copies the current user's driverId into the record and saves it. It returns false and writes
     * nothing when there is no user.
     */
    private fun setDriverId(details: OrderDetails): Boolean {
        val user = userProvider.getUser()

        user?.let {
            details.driverId = it.driverId
            box.put(details)
            return true
        }

        return false
    }

    /**
     * Needs vehicleId to be set already, so it only succeeds after setTransactionDetails has
     * filled it or the record already carried it.
     */
    private fun setDriverName(details: OrderDetails): Boolean {

        if (details.vehicleId == null)
            return false

        vehicleProvider.selectWithVehicleId(details.vehicleId!!.toLong())?.let { vehicle ->
            details.driverName = vehicle.driverName
            box.put(details)
            return true
        }

        return false
    }

    /**
     * Ids that no longer exist in the box are skipped quietly.
     */
    private fun setShouldUpdateToFalse(ids: List<Long>) {
        ids.forEach {
            val detail = box.get(it)
            if (detail != null) {
                detail.shouldUpdate = false
                box.put(detail)
            }
        }
    }

    /**
     * Copies the account, transaction and container fields and the vehicle from the DriverOrder
     * with the same id as details.orderId. It returns false when that order is not stored.
     */
    private fun setTransactionDetails(details: OrderDetails): Boolean {
        driverOrderBox.get(details.orderId)?.let { order ->
            details.account = order.account
            details.transactionType = order.transactionType
            details.containerInId = order.containerInId
            details.containerOutId = order.containerOutId
            details.vehicleId = order.vehicleId
            box.put(details)
            return true
        }

        return false
    }

    // Completes missing fields from the stored order and user data; removes the details if that fails.
    private fun validateData(details: OrderDetails): Boolean {
        // The stored order is only consulted when the record's own fields fail the check. The
        // order of the three checks matters, because this step can fill vehicleId, which
        // setDriverName needs later.
        val valid = (details.transactionType.isNotNullOrEmpty()
                && details.account != null && details.containerOutId.isAnyNotNullOrEmpty(
            details.containerInId,
            details.vehicleId
        )) || setTransactionDetails(details)

        if (!valid) {
            box.remove(details.id)
            return false
        }

        if (!details.driverId.isAnyNotNullOrEmpty() && !setDriverId(details)) {
            box.remove(details.id)
            return false
        }

        if (!details.driverName.isNotNullOrEmpty() && !setDriverName(details)) {
            box.remove(details.id)
            return false
        }

        return true
    }

    fun getDetailsDao(orderId: Long): OrderDetails? {
       return box.query().equal(OrderDetails_.orderId, orderId).build().findFirst()
    }


    /**
     * Builds a new record with neutral defaults and order-derived fields. Setting id to 0 makes
     * box.put insert it and return the new id. The three setters that follow can each save the
     * record again, so one call may write it up to four times.
     */
    fun createOrderDetailsDao(driverOrder: DriverOrder): OrderDetails {
        val details = OrderDetails().apply {
            this.id = 0
            this.orderId = driverOrder.id
            this.orderDate = driverOrder.orderDate
            this.progressFlagId = driverOrder.progressFlagId
            this.paymentAmount = 0f
            this.printName = ""
            this.driverNotes = ""
            this.updateDateTime = ""
            this.timestamp = ""
            this.swpNeedsUpdate = false
            this.issuesNeedsUpdate = false
            this.signature = null
            this.shouldUpdate = false
            this.acceptedSignatureTerms = false
            this.paymentMethodId = 0L
            this.containerOutIdNew = 0L
            this.containerInIdNew = 0L
            this.wasJobStarted = false
            this.wasArrivedOnSite = false
            this.clearedTimestamp = 0L
            this.account = driverOrder.account
            this.transactionType = driverOrder.transactionType
            this.containerOutId = driverOrder.containerOutId
            this.containerInId = driverOrder.containerInId
            this.vehicleId = driverOrder.vehicleId
        }

        box.attach(details)
        details.id = box.put(details)

        setDriverId(details)
        setDriverName(details)
        setDefaultPaymentMethod(details)

        return details
    }

    /**
     * Records whose flags are still true are kept, so unsent changes survive this cleanup.
     */
    fun deleteForOrdersIfUpdated(orders: List<DriverOrder>) {
        val list = box.query()
            .`in`(OrderDetails_.orderId, orders.map { it.id }.toLongArray())
            .equal(OrderDetails_.shouldUpdate, false)
            .equal(OrderDetails_.shouldUpdateSignature, false)
            .build().find()
        box.remove(list)
    }

    /**
     * This compares orderDate as case-insensitive text, so it only matches older orders when dates
     * are stored in a format whose text order follows time order.
     */
    override fun deleteOlderThanDate(date: String) {
        val list = box.query()
            .less(OrderDetails_.orderDate, date, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .equal(OrderDetails_.shouldUpdate, false)
            .equal(OrderDetails_.shouldUpdateSignature, false)
            .build().find()
        box.remove(list)
    }

    override fun deleteUpdated() {
        val list = box.query()
            .equal(OrderDetails_.shouldUpdate, false)
            .equal(OrderDetails_.shouldUpdateSignature, false)
            .build().find()
        box.remove(list)
    }

    override fun put(detail: OrderDetailsEntity) {
        box.put(detail.toOrderDetails())
    }

    /**
     * A record that is missing or fails validateData is replaced by a fresh one built from the
     * stored DriverOrder. validateData has already removed the invalid one by then.
     */
    override fun selectForOrderId(orderId: Long): OrderDetailsEntity? {
        val details = box.query()
            .equal(OrderDetails_.orderId, orderId)
            .build().findFirst()

        if (details == null || !validateData(details)) {
            driverOrderBox.get(orderId)?.let {
                return createOrderDetailsDao(it).toEntity()
            }
        }

        return details?.toEntity()
    }

    /**
     * Converts the entity first, so the saved object is the converted copy and not the caller's
     * instance.
     */
    override fun setDefaultPaymentMethod(detail: OrderDetailsEntity) {
        setDefaultPaymentMethod(detail.toOrderDetails())
    }

    /**
     * Nothing changes when the registry returns no payment method.
     */
    private fun setDefaultPaymentMethod(details: OrderDetails) {
        val paymentMethod = paymentMethodRegistryRepository.selectFirst()

        paymentMethod?.let {
            details.paymentMethodId = it.id
            box.put(details)
        }
    }

    override fun put(list: List<OrderDetailsEntity>) {
        box.put(list.map { it.toOrderDetails() })
    }

    private fun getDetailSignaturesToUpdate(): MutableList<OrderDetails> {
        return box.query().equal(OrderDetails_.shouldUpdateSignature, true).build().find()
    }

    /**
     * A signature whose upload returns null or an empty url keeps its flag and is tried again on
     * the next call.
     */
    override suspend fun updateSignaturesToService() {
        val detailSignaturesToUpdate = getDetailSignaturesToUpdate()

        detailSignaturesToUpdate.forEach { detail ->
            detail.signature?.let { image ->
                if(detail.shouldUpdateSignature) {
                    val url = uploadManager.upload(
                        image,
                        detail.orderId,
                        null,
                        FOLDER_SIGNATURES
                    )

                    if (url != null && url.isNotEmpty()) {
                        detail.signatureUrl = url
                        detail.shouldUpdateSignature = false
                        box.put(detail)
                    }
                }
            }
        }
    }

    private fun getDetailsToUpdate(): MutableList<OrderDetails> {
        return box.query().equal(OrderDetails_.shouldUpdate, true).build().find()
    }

    /**
     * validateData may remove invalid pending records here, and only the records that pass are
     * sent.
     */
    override suspend fun updateToService() {

        val detailsToUpdate = getDetailsToUpdate()

        if(detailsToUpdate.isEmpty())
            return

        val requestList: MutableList<OrderDetailsUM> = mutableListOf()

        detailsToUpdate.forEach { detail ->
            if(validateData(detail)) {
                requestList.add(detail.toRequestModel())
            }
        }

        if (requestList.isEmpty()) {
            return
        }

        // The response is used as the list of ids the service accepted. If it is null, no flags
        // are cleared and the same records are sent again on the next call.
        val response = getResponse { service.postOrderDetails(requestList) }

        if (response != null) {
            setShouldUpdateToFalse(response)
        }
    }

    override fun deleteAll() {
        box.removeAll()
    }

}
