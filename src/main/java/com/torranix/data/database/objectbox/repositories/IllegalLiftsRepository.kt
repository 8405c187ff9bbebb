/*
 * Holds illegal lift records in an ObjectBox box and sends the pending ones to DriverApiService. A
 * shouldUpdate value of true marks a record still to be sent; updateToService posts those and
 * removes the ids the service returns, while deleteUpdated clears records whose flag is false.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.IllegalLifts
import com.torranix.data.database.objectbox.entities.IllegalLifts_
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.IllegalLift
import unnamed.SyncableDao
import unnamed.toIllegalLifts
import unnamed.toRequest

class IllegalLiftsRepository(
    private val box: Box<IllegalLifts>,
    private val service: DriverApiService
) : SyncableDao {

    override fun deleteUpdated() {
        val removeList = box.query()
            .equal(IllegalLifts_.shouldUpdate, false)
            .build()
            .find()

        box.remove(removeList)
    }

    override suspend fun updateToService() {
        val lifts = getIllegalLiftsToUpdate()
        if (lifts.isEmpty()) return

        // The service answers with the ids of the lifts it accepted
        getResponse { service.postIllegalLifts(lifts.map { it.toRequest() }) }
            ?.let { deleteIllegalLifts(it) }
    }

    /**
     * Only the returned ids are removed, so pending lifts the service did not accept keep
     * shouldUpdate true and are posted again on the next call.
     */
    private fun deleteIllegalLifts(list: List<Long>) {
        box.removeByIds(list)
    }

    private fun getIllegalLiftsToUpdate(): List<IllegalLifts> {
        return box.query()
            .equal(IllegalLifts_.shouldUpdate, true)
            .build()
            .find()
    }

    override fun deleteAll() {
        // Pending lifts are dropped too, without being sent.
        box.removeAll()
    }

    override fun insert(newIllegalLift: IllegalLift): Long {
        return box.put(newIllegalLift.toIllegalLifts())
    }

}
