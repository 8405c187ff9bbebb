/*
 * Stores tip visits in an ObjectBox box, looked up by order id, and syncs them with the driver
 * API. create fills every field with a zero, empty or false default, links the tip site and grade
 * relations, and stores the visit. insertOrReplace first drops any stored visit with the same
 * positive order id. Two flags drive syncing: shouldUpdateSignature marks signatures still to
 * upload and shouldUpdate marks visits still to post. Each upload method clears its flag only
 * after success, and deleteUpdated then removes visits whose flags are both clear.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.TipVisit
import com.torranix.data.database.objectbox.entities.TipVisit_
import com.torranix.data.extensions.getResponse
import com.torranix.data.mappers.objectbox.toDomain
import com.torranix.data.mappers.objectbox.toEntity
import com.torranix.data.mappers.objectbox.toUpdateModel
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import unnamed.DriverApiService
import unnamed.TipVisit2
import unnamed.TipVisitRepository2

class TipVisitRepository(
    private val box: Box<TipVisit>,
    private val deductionRepository: DeductionRepository,
    private val service: DriverApiService,
    private val uploadManager: UploadManager,
) : TipVisitRepository2 {
    companion object Params {
        /**
         * Folder name passed to UploadManager for every tip signature upload.
         */
        const val FOLDER_TIP_SIGNATURES = "tip_signatures"
    }

    /**
     * Returns null when no stored visit has this order id.
     */
    override fun getTipVisit(orderId: Long): TipVisit2? {
        return getTipVisitDao(orderId)
            ?.toDomain()
    }

    override fun create(
        orderId: Long,
        vehicleId: Long,
        driverId: Long,
        tipSiteId: Long,
        gradeId: Long,
        shiftDate: String,
    ): TipVisit2 {
        val entity = TipVisit()
        // An id of 0 tells ObjectBox to assign a fresh id on put.
        entity.id = 0L
        entity.orderId = orderId
        entity.vehicleId = vehicleId
        entity.driverId = driverId
        entity.gross = 0
        entity.tare = 0
        entity.net = 0
        entity.paidWeight = 0
        entity.ticketNumber = ""
        entity.timestamp = ""
        entity.binRoundId = 0L
        entity.shiftDate = shiftDate
        entity.signature = null
        entity.signatureUrl = ""
        entity.shouldUpdate = false
        entity.shouldUpdateSignature = false
        entity.acceptedSignatureTerms = false
        entity.tipSiteId = tipSiteId
        entity.gradeId = gradeId
        entity.isTruckTipVisit = false
        entity.locationId = 0L
        entity.locationServerId = 0L
        entity.printName = ""

        // Attach the new entity so its ToOne relations can be set before it is stored
        box.attach(entity)
        entity.apply {
            tipSiteRegistry.targetId = tipSiteId
            gradeRegistry.targetId = gradeId
        }
        // put returns the assigned id, which is written back before mapping so the returned
        // TipVisit2 carries the stored id.
        return entity.also { entity.id = box.put(it) }.toDomain()
    }

    private fun getTipVisitDao(orderId: Long): TipVisit? {
        // If several visits share an order id, only the first one found is returned.
        return box.query().equal(TipVisit_.orderId, orderId).build().findFirst()
    }

    private fun getTipVisitsSignaturesToUpdate(): List<TipVisit> {
        return box.query().equal(TipVisit_.shouldUpdateSignature, true).build().find()
    }

    private fun getTipsToUpdate(): List<TipVisit> {
        return box.query().equal(TipVisit_.shouldUpdate, true).build().find()
    }

    override fun getAllVehicleTipVisits(vehicleId: Long): List<TipVisit2> {
        return box.query()
            .equal(TipVisit_.isTruckTipVisit, true)
            .equal(TipVisit_.vehicleId, vehicleId)
            .build()
            .find()
            .map { it.toDomain() }
    }

    /**
     * Unlike getAllVehicleTipVisits, this also needs a timestamp greater than the empty string, so
     * a visit still holding the empty timestamp set by create is left out.
     */
    override fun getTipVisitsForVehicle(vehicleId: Long): List<TipVisit2> {
        return box.query()
            .equal(TipVisit_.isTruckTipVisit, true)
            .equal(TipVisit_.vehicleId, vehicleId)
            .greater(TipVisit_.timestamp, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .find()
            .map { it.toDomain() }
    }

    override fun insertOrReplace(tipVisit: TipVisit2) {
        // An order id of 0 or less skips the lookup, so nothing is removed before the put.
        if (tipVisit.orderId > 0) {
            getTipVisitDao(tipVisit.orderId)
                ?.let { box.remove(it) }
        }
        box.put(tipVisit.toEntity(box))
    }

    override suspend fun updateSignatureToService() {
        getTipVisitsSignaturesToUpdate()
            .forEach {
                // Visits with null signature bytes keep their flag and are selected again on every
                // call.
                val signatureBytes = it.signature
                if (signatureBytes != null && it.shouldUpdateSignature) {
                    val truckTipSignatureUrl = uploadManager.upload(
                        signatureBytes,
                        it.orderId,
                        null,
                        FOLDER_TIP_SIGNATURES,
                    )
                    // A null or empty URL leaves shouldUpdateSignature set, so the upload is
                    // retried on the next call.
                    if (!truckTipSignatureUrl.isNullOrEmpty()) {
                        it.signatureUrl = truckTipSignatureUrl
                        it.shouldUpdateSignature = false
                        box.put(it)
                    }
                }
            }
    }

    /**
     * Visits with gradeId 0 or less are filtered out and stay flagged. For example, three flagged
     * visits with grades 2, 0 and 5 give two posted models; if the response lists both, their two
     * ids are returned and the grade-0 visit remains pending.
     */
    override suspend fun updateToService(): List<Long> {
        val tipVisitUpdatedSuccessfully = mutableListOf<Long>()
        getTipsToUpdate()
            .ifEmpty {
                return emptyList()
            }
            .filter {
                it.gradeId > 0
            }
            .map {
                it.toUpdateModel()
            }
            .ifEmpty {
                // Returns the still-empty result list when every flagged visit was filtered out.
                return tipVisitUpdatedSuccessfully.toList()
            }
            .also { requestData ->
                getResponse {
                    service.postTipVisits(requestData)
                }?.forEach { rm ->
                    box.get(rm.id)?.let {
                        it.orderId = rm.orderId
                        it.shouldUpdate = false
                        tipVisitUpdatedSuccessfully.add(it.id)
                        box.put(it)
                    }
                }
            }
        return tipVisitUpdatedSuccessfully.toList()
    }

    /**
     * Because create sets both flags to false, a freshly created visit is also removed here until
     * one of its flags is set.
     */
    override fun deleteUpdated() {
        box.remove(
            box.query()
                .equal(TipVisit_.shouldUpdate, false)
                .equal(TipVisit_.shouldUpdateSignature, false)
                .build()
                .find(),
        )
    }

    override fun deleteAll() {
        box.removeAll()
    }

    /**
     * Only the domain object changes; nothing is written back to the box.
     */
    override fun resetDeductions(tipVisit: TipVisit2) {
        tipVisit.deductions =
            deductionRepository.getDeductionsBy(tipVisit.id)
    }
}
