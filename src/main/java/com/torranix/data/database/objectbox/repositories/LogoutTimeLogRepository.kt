package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.LogoutTimeLog
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import unnamed.LogoutTimeLogStore
import io.objectbox.Box
import unnamed.toRequest

class LogoutTimeLogRepository(
    private val box: Box<LogoutTimeLog>,
    private val service: DriverApiService,
) : LogoutTimeLogStore {

    override fun createLogoutTime(
        driverId: Long,
        timestamp: String,
        shiftDate: String
    ) {
        val log = LogoutTimeLog().also { log ->
            log.driverId = driverId
            log.timestamp = timestamp
            log.shiftDate = shiftDate
        }
        box.put(log)
    }

    override suspend fun updateToService() {
        val entries = box.getAll()
        // Returns before any network call when nothing is stored.
        if (entries.isEmpty()) return

        // A null response returns early and leaves every stored entry in place, so it is sent
        // again on a later call.
        val entityIdsResponse = getResponse {
            service.postLogoutTimes(entries.map { it.toRequest() })
        } ?: return

        // A response as long as the sent list removes the sent entries in one call; any other length
        // passes the response itself on.
        if (entityIdsResponse.size == entries.size) box.remove(entries)
        else box.removeByIds(entityIdsResponse)
    }
}
