/*
 * Stores health and safety checks locally, looks them up by shift date or id, and uploads the ones
 * flagged shouldUpdate to the driver API. New checks come in through saveNewHealthAndSafetyCheck.
 * updateToService sends the flagged checks and clears the flag for each id the service returns.
 * Shift dates are compared as strings, ignoring case.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.HealthAndSafetyCheck
import com.torranix.data.database.objectbox.entities.HealthAndSafetyCheck_
import com.torranix.data.extensions.getResponse
import io.objectbox.query.QueryBuilder.StringOrder
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.HealthAndSafetyCheckModel
import unnamed.HealthAndSafetyCheckProvider
import unnamed.getTodayDate
import unnamed.getYesterdayDate
import unnamed.toEntity
import unnamed.toModel
import unnamed.toUm

class HealthAndSafetyCheckRepository(
    private val box: Box<HealthAndSafetyCheck>,
    private val apiService: DriverApiService
) : HealthAndSafetyCheckProvider {

    /**
     * Both conditions must hold. A check is removed only when its shiftDate string sorts before
     * both yesterday's and today's date strings.
     */
    override fun deleteOlderThan2Days() =
        box.query()
            .less(HealthAndSafetyCheck_.shiftDate, getYesterdayDate(), StringOrder.CASE_INSENSITIVE)
            .less(HealthAndSafetyCheck_.shiftDate, getTodayDate(), StringOrder.CASE_INSENSITIVE)
            .build().find().let(box::remove)

    override fun getAllHealthAndSafetyChecks() =
        box.all.map(HealthAndSafetyCheck::toModel)

    /**
     * Returns null when no check has this id.
     */
    override fun getById(id: Long) =
        box.query().equal(HealthAndSafetyCheck_.id, id).build().find().firstOrNull()?.toModel()

    fun getHealthAndSafetyChecks(shiftDate: String): List<HealthAndSafetyCheckModel> =
        box.query()
            .equal(HealthAndSafetyCheck_.shiftDate, shiftDate, StringOrder.CASE_INSENSITIVE)
            .build().find().map(HealthAndSafetyCheck::toModel)

    // Uploads pending checks and clears the flag on every id the service confirms
    override suspend fun updateToService() {
        box.query().equal(HealthAndSafetyCheck_.shouldUpdate, true).build().find()
            .takeIf(List<HealthAndSafetyCheck>::isNotEmpty)?.let { checksToUpload ->
                getResponse {
                    // The reply is read as a list of ids. A null reply leaves every flag set, so
                    // those checks are sent again on the next call.
                    apiService.postContainerChecks(checksToUpload.map(HealthAndSafetyCheck::toUm))
                }?.forEach { id ->
                    box[id.toLong()].apply { shouldUpdate = false }.also(box::put)
                }
            }
    }

    override fun saveNewHealthAndSafetyCheck(healthAndSafetyCheckEntity: HealthAndSafetyCheckModel) {
        box.put(healthAndSafetyCheckEntity.toEntity())
    }
}
