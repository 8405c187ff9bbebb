/*
 * Runs the logout sync job. Offline, it only deletes local data and closes the helper. Online, it
 * uploads orders and removes the push token. It then marks the session logged out and records a
 * logout time for the stored user before deleting local data.
 */
package com.torranix.domain.synchronization.instances

import com.torranix.data.database.objectbox.repositories.LogoutTimeLogRepository
import com.torranix.data.database.objectbox.repositories.PushTokenRepository
import com.torranix.data.database.objectbox.repositories.UserRepository
import unnamed.DbHelper
import unnamed.OrderSyncDao
import unnamed.SettingsProvider
import unnamed.SyncJob
import unnamed.UserSessionProvider
import unnamed.getNowIsoString

class LogoutSync(
    val prefs: SettingsProvider,
    val dbHelper: DbHelper,
    val userSessionProvider: UserSessionProvider,
    val userProvider: UserRepository,
    val binMasterRoundOrderProvider: OrderSyncDao,
    val pushTokenProvider: PushTokenRepository,
    val logoutTimeLogRepository: LogoutTimeLogRepository

) : SyncJob {
    override suspend fun sync(): Boolean {
        if(prefs.isOffline) {
            dbHelper.deleteLocalData()
            dbHelper.close()
            return true
        }
        // A failure only clears this flag, and every later step still runs, so a failed upload
        // does not stop the local data from being deleted.
        var success = true
        if (!binMasterRoundOrderProvider.updateToServiceNormal()) {
            success = false
        }
        if(!pushTokenProvider.deleteFromService()) {
            success = false
        }
        // The shift date is read before userLogoutSynced is called and is used for the logout
        // time entry.
        val shiftDate = userSessionProvider.getUserSession().shiftDate
        userSessionProvider.userLogoutSynced()

        val user = userProvider.getUser()
        // With no stored user, no logout time is recorded, and that does not change the returned
        // result.
        if (user != null) {
            logoutTimeLogRepository.createLogoutTime(user.driverId, getNowIsoString(), shiftDate)
            logoutTimeLogRepository.updateToService()
        }
        dbHelper.deleteLocalData()
        return success
    }
}
