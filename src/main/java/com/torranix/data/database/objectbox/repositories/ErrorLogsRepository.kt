/*
 * Keeps error log rows in an ObjectBox box and uploads them. insertOrUpdateResponseError merges
 * each reported error into a matching row, or a new one, and sets its shouldUpdate flag.
 * updateToService posts every flagged row through DriverApiService and clears the flag only on the
 * ids the response returns, so a row stays queued until its id comes back.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.ErrorLog
import com.torranix.data.database.objectbox.entities.ErrorLog_
import com.torranix.data.extensions.getResponse
import io.objectbox.query.QueryBuilder
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.ErrorLogModel
import unnamed.ErrorLogRepository
import unnamed.toDomain
import unnamed.toEntity
import unnamed.toRequest

class ErrorLogsRepository(
    private val box: Box<ErrorLog>,
    private val services: DriverApiService,
) : ErrorLogRepository {

    /**
     * Ids missing from the box are skipped, and each row that is found is rewritten with its own
     * put.
     */
    private fun setShouldUpdate(list: List<Long>, shouldUpdate: Boolean) {
        for (id in list) {
            box.get(id)?.let {
                it.shouldUpdate = shouldUpdate
                box.put(it)
            }
        }
    }

    override fun insertOrUpdateResponseError(errorLog: ErrorLogModel) {
        // A row matches only when userId and status are equal and the error, kind and url strings
        // agree ignoring case; a null error is compared as an empty string, so it matches a stored
        // empty error.
        val oldErrorLog = box.query()
            .equal(
                ErrorLog_.userId, errorLog.userId
            ).equal(
                ErrorLog_.error, errorLog.error ?: "", QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).equal(
                ErrorLog_.kind, errorLog.kind, QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).equal(
                ErrorLog_.url, errorLog.url, QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).`in`(
                ErrorLog_.status, intArrayOf(errorLog.status)
            ).build().findFirst()

        val errorLogEntity = oldErrorLog ?: errorLog.toEntity()
        errorLogEntity.shouldUpdate = true
        box.put(errorLogEntity)
    }

    fun selectAll(): List<ErrorLogModel> {
        return box.all.map { it.toDomain() }
    }

    override suspend fun updateToService() {
        val toUpdate = getErrorsToUpdate()

        if (toUpdate.isEmpty()) {
            return
        }

        getResponse {
            services.postErrorLogs(toUpdate.map { it.toRequest() })
        }?.let {
            setShouldUpdate(it, false)
        }

    }

    private fun getErrorsToUpdate(): List<ErrorLog> {
        return box.query().equal(ErrorLog_.shouldUpdate, true).build().find()
    }

    override fun deleteAll() {
        box.removeAll()
    }

    override fun select(userId: Long): ErrorLogModel? {
        return box.query().equal(ErrorLog_.userId, userId).build().findFirst()?.toDomain()
    }

    /**
     * The error stored under this row id (the error details screen's "errorId"), or null.
     */
    fun selectById(id: Long): ErrorLogModel? {
        return box.get(id)?.toDomain()
    }

}
