package unnamed

import kotlinx.coroutines.flow.SharedFlow

/**
 * Messages for the driver. allNotificationFlow emits each message created after collection starts.
 */
interface NotificationRepository2 {
    suspend fun createNotification(title: String?, subtitle: String?, type: Int)

    fun deleteNonPushMessages()

    fun notHiddenNotifications(): List<NotificationModel>

    fun allNotificationFlow(): SharedFlow<NotificationModel>

    fun delete(message: NotificationModel)

    fun deleteAll()

    suspend fun deletePushNotificationOlderThan16h()

    suspend fun selectAll(): List<NotificationModel>

    fun update(notification: NotificationModel)
}
