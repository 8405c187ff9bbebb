/*
 * Queues login time records in ObjectBox and uploads them in one batch. Rows remain stored until
 * the service confirms them.
 */
package com.torranix.data.database.objectbox.repositories

import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.LoginTimeLog
import com.torranix.data.database.objectbox.mappers.toRequest
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import com.torranix.domain.repository.LoginTimeRepository

class LoginTimeLogRepository(
    private val box: Box<LoginTimeLog>,
    private val service: DriverApiService
) : LoginTimeRepository {
    override fun createLoginTime(driverId: Long, timestamp: String, shiftDate: String) {
        val log = LoginTimeLog()
        log.timestamp = timestamp
        log.driverId = driverId
        log.shiftDate = shiftDate
        box.put(log)
    }

    override suspend fun updateToService() {
        val all = box.all
        // Skips the network call when there is nothing to send.
        if (all.isEmpty()) return
        getResponse {
            service.postLoginTimes(all.map { it.toRequest() })
        }?.let { response ->
            if (response.size == all.size) {
                box.remove(all)
            } else {
                box.removeByIds(response)
            }
        }
    }
}
