/*
 * Runs the post-login sync job. When online, it sends the push token to the service, prunes old
 * order details, sends the login time log and deletes order sync data older than two days. sync
 * returns true on both paths, and no call's result is checked.
 */
package com.torranix.domain.synchronization.instances

import com.torranix.data.database.objectbox.repositories.LoginTimeLogRepository
import com.torranix.data.database.objectbox.repositories.OrderDetailsRepository
import com.torranix.data.database.objectbox.repositories.PushTokenRepository
import unnamed.OrderSyncDao
import unnamed.SettingsProvider
import unnamed.SyncJob
import unnamed.UserSessionProvider

class LoginSync(
    val prefs: SettingsProvider,
    val binMasterRoundOrderProvider: OrderSyncDao,
    val loginTimeLogRepository: LoginTimeLogRepository,
    val userSessionProvider: UserSessionProvider,
    val orderDetailsProvider: OrderDetailsRepository,
    val pushTokenProvider: PushTokenRepository
) : SyncJob {
    override suspend fun sync(): Boolean {
        // In offline mode nothing is sent or deleted, and the job still reports success.
        if(prefs.isOffline) {
            return true
        }
        pushTokenProvider.updateToService()

        val shiftDate = userSessionProvider.getUserSession().shiftDate
        // Old order details are pruned only when a shift date is set; an empty one skips this.
        if (shiftDate.isNotEmpty()) {
            orderDetailsProvider.deleteOlderThanDate(shiftDate)
        }

        loginTimeLogRepository.updateToService()

        // This runs whatever happened in the uploads above, because none of their results is
        // checked first.
        binMasterRoundOrderProvider.deleteOlderThanTwoDays()
        return true
    }
}
