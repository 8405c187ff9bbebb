package com.torranix.domain.synchronization.instances

import unnamed.FeatureFlags
import unnamed.LoginTimeLogRepository
import unnamed.OrderDetailsDao
import unnamed.OrderSyncDao
import unnamed.PushTokenProvider
import unnamed.Sync
import unnamed.UserSessionProvider

class LoginSync(
    val prefs: FeatureFlags,
    val binMasterRoundOrderProvider: OrderSyncDao,
    val loginTimeLogRepository: LoginTimeLogRepository,
    val userSessionProvider: UserSessionProvider,
    val orderDetailsProvider: OrderDetailsDao,
    val pushTokenProvider: PushTokenProvider
) : Sync {
    override suspend fun sync(): Boolean {
        // Offline mode skips every service call and deletion and still reports success.
        if(prefs.isOfflineMode()) {
            return true
        }
        pushTokenProvider.updateToService()

        val userSession = userSessionProvider.getUserSession().username
        // Old order details are pruned only when a username is set; an empty one skips this.
        if (userSession.isNotEmpty()) {
            orderDetailsProvider.deleteOlderThanDate(userSession)
        }

        loginTimeLogRepository.updateToService()

        binMasterRoundOrderProvider.deleteOlderThanTwoDays()
        // Always true; results of the calls above are not checked.
        return true
    }
}
