package com.torranix.domain.synchronization.instances

import unnamed.DbHelper
import unnamed.FeatureFlags
import unnamed.LogoutTimeLogRepository
import unnamed.OrderSyncDao
import unnamed.PushTokenProvider
import unnamed.Sync
import unnamed.UserRepository
import unnamed.UserSessionProvider
import unnamed.getNowIsoString

class LogoutSync(
    val prefs: FeatureFlags,
    val dbHelper: DbHelper,
    val userSessionProvider: UserSessionProvider,
    val userProvider: UserRepository,
    val binMasterRoundOrderProvider: OrderSyncDao,
    val pushTokenProvider: PushTokenProvider,
    val logoutTimeLogRepository: LogoutTimeLogRepository

) : Sync {
    override suspend fun sync(): Boolean {
        // Offline mode wipes local data and closes the database without contacting the service.
        if(prefs.isOfflineMode()) {
            dbHelper.deleteLocalData()
            dbHelper.close()
            return true
        }
        // A failed order upload or push-token removal makes the result false, but the later steps
        // still run.
        var success = true
        if (!binMasterRoundOrderProvider.updateToServiceNormal()) {
            success = false
        }
        if(!pushTokenProvider.deleteFromService()) {
            success = false
        }
        // Username is read before userLogoutSynced is called and is used for the logout time
        // entry.
        val userSession = userSessionProvider.getUserSession().username
        userSessionProvider.userLogoutSynced()

        val user = userProvider.getUser()
        if (user != null) {
            logoutTimeLogRepository.createLogoutTime(user.driverId, getNowIsoString(), userSession)
            logoutTimeLogRepository.updateToService()
        }
        // Runs whether or not the uploads above succeeded.
        dbHelper.deleteLocalData()
        return success
    }
}
