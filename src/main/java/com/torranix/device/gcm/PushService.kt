/*
 * Receives Firebase data pushes and routes each one by its integer "code" field to a handler. The
 * handlers store and show notifications, queue order syncs, offer an update notification, forward
 * metadata, post requirement events or change logging state. All dependencies are resolved from
 * Koin when the service object is built. Notification database writes run on the "db_scope"
 * coroutine scope, while every other handler runs inline on the thread that delivered the message.
 * A refreshed token is stored locally with uploaded set to false.
 */
package com.torranix.device.gcm

import android.app.PendingIntent
import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torranix.domain.model.local.FakeLiftFixingRequirement
import com.torranix.domain.usecases.SyncRequestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import unnamed.AppLog
import unnamed.ConnectivityChecker
import unnamed.DeviceServiceControl
import unnamed.DriverOrderUpdate
import unnamed.DriverOrderUpdateQueueDao
import unnamed.FeatureFlags2
import unnamed.FixLiftsEvent
import unnamed.LiftWeights
import unnamed.LoggingToggle
import unnamed.NotificationHelper
import unnamed.NotificationRepository2
import unnamed.PushTokenItem
import unnamed.PushTokenSource
import unnamed.SessionStore
import unnamed.StringUtils
import unnamed.UserSessionProvider

class PushService : FirebaseMessagingService() {

    /**
     * These Koin lookups run in field initializers, so a missing definition makes constructing the
     * service throw before any message is handled.
     */
    private val orderDao: DriverOrderUpdateQueueDao = KoinJavaComponent.get(DriverOrderUpdateQueueDao::class.java)
    private val sessionRepository: UserSessionProvider = KoinJavaComponent.get(UserSessionProvider::class.java)
    private val notificationHelper: NotificationHelper = KoinJavaComponent.get(NotificationHelper::class.java)
    private val notificationRepository: NotificationRepository2 = KoinJavaComponent.get(NotificationRepository2::class.java)
    private val connectivityChecker: ConnectivityChecker = KoinJavaComponent.get(ConnectivityChecker::class.java)
    private val syncScheduler: SessionStore = KoinJavaComponent.get(SessionStore::class.java)
    private val messageHandler: FeatureFlags2 = KoinJavaComponent.get(FeatureFlags2::class.java)
    /**
     * The "db_scope" qualifier picks a named CoroutineScope binding, so the notification writes
     * launched below run there and not on the messaging thread.
     */
    private val dbScope: CoroutineScope = KoinJavaComponent.get(CoroutineScope::class.java, named("db_scope"))
    private val logManager: DeviceServiceControl = KoinJavaComponent.get(DeviceServiceControl::class.java)
    private val tokenDao: PushTokenSource = KoinJavaComponent.get(PushTokenSource::class.java)

    override fun onCreate() {
        super.onCreate()
    }

    private fun showNotification(
        title: String, message: String, pendingIntent: PendingIntent?
    ) {
        notificationHelper.show(title, message, pendingIntent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        message.from?.let { AppLog.d(it) }
        AppLog.d(data.toString())

        if (data.containsKey("code")) {
            // The value is parsed as a string, so a pushed "2" becomes 2 and goes to the
            // single-order sync. Codes 5 and anything unlisted are ignored, and a non-numeric code
            // throws NumberFormatException out of this method.
            when (data["code"].toString().toInt()) {
                0 -> handleNormalNotification(data)
                1 -> requestFullSync()
                2 -> handleSingleOrderSync(data)
                3 -> showUpdateNotification(data)
                4 -> handleMetadataMessage(data)
                6 -> handleRequirementsPush(data)
                7 -> handleLoggingState(data)
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        tokenDao.insertToken(PushTokenItem(id = 0L, token = refreshedToken, uploaded = false))
    }

    private fun handleRequirementsPush(data: Map<String, Any>) {
        if (data.containsKey("metadata")) {
            val metadata = data["metadata"] as String?

            val gson = Gson()
            // An anonymous TypeToken subclass keeps the generic list type at runtime, so Gson can
            // build FakeLiftFixingRequirement elements instead of untyped maps.
            val type = object : TypeToken<List<FakeLiftFixingRequirement?>?>() {}.type
            var requirements: List<FakeLiftFixingRequirement?>? = null
            // Malformed JSON is caught and printed, which leaves requirements null, so no event is
            // posted below.
            try {
                requirements = gson.fromJson(metadata, type)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The event goes only to EventBus subscribers and only when StringUtils.hasItems
            // accepts the list.
            if (StringUtils.hasItems(requirements)) {
                EventBus.getDefault().post(FixLiftsEvent(requirements))
            }
        }
    }

    private fun handleNormalNotification(data: Map<String, Any>) {
        if (data.containsKey("title") && data.containsKey("message")) {
            val title = data["title"].toString()
            val message = data["message"].toString()
            // Deleting old push notifications and creating the new one run in that order inside
            // one coroutine. The on-screen notification below does not wait for them.
            dbScope.launch {
                notificationRepository.deletePushNotificationOlderThan16h()
                notificationRepository.createNotification(title, message, 1)
            }
            // The notification is stored even when offline, but it is only shown while the device
            // is connected.
            if (connectivityChecker.isConnected()) {
                showNotification(title, message, null)
            }
        }
    }

    private fun handleMetadataMessage(data: Map<String, Any>) {
        if (data.containsKey("metadata")) {
            // Missing values become empty strings, so the StringUtils.isNotEmpty checks skip them.
            // The "message" key is optional, and metadata is handled before message.
            var metadata: String? = data["metadata"] as String?
            if (metadata == null) metadata = ""
            var message = data["message"] as String?
            if (message == null) message = ""
            if (StringUtils.isNotEmpty(metadata)) messageHandler.handleMetadata(metadata)
            if (StringUtils.isNotEmpty(message)) messageHandler.handleMessage(message)
        }
    }

    private fun showUpdateNotification(data: Map<String, Any>) {
        if (data.containsKey("metadata")) {
            try {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                // Any difference from the installed versionName shows the notification, not only a
                // newer version. For example, metadata "2.0" against an installed "2.1" still
                // shows it, while an equal value shows nothing.
                if (data["metadata"] as String? != pInfo.versionName) {
                    val intent = PendingIntent.getActivity(
                        this, 0,
                        packageManager.getLaunchIntentForPackage(packageName),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
                    )
                    // A missing title or message key shows up as the text "null", because Kotlin's
                    // toString on a null value returns that string.
                    showNotification(data["title"].toString(), data["message"].toString(), intent)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun handleSingleOrderSync(data: Map<String, Any>) {
        if (data.containsKey("metadata")) {
            val orderId = LiftWeights.parseLong(data["metadata"].toString())
            // Only positive ids are queued. The queue row is written before the single-order sync
            // is requested.
            if (orderId > 0) {
                orderDao.insertOrReplace(DriverOrderUpdate(id = orderId))
                syncScheduler.requestSync(SyncRequestType.SINGLE_ORDER)
            }
        }
    }

    /**
     * Unlike the single-order path, a full sync is skipped while the driver is logged out.
     */
    private fun requestFullSync() {
        if (!sessionRepository.getUserSession().logout) {
            syncScheduler.requestSync(SyncRequestType.SYNC)
        }
    }

    private fun handleLoggingState(data: Map<String, Any>) {
        if (data.containsKey("logging_state")) {
            // Values 1 and 2 only set the flag, and 3 only calls the log manager. Values 4 and 5
            // set the flag first, so the log call runs under the new state. Other numbers are
            // ignored, and non-numeric text throws.
            when (data["logging_state"].toString().toInt()) {
                1 -> LoggingToggle.setEnabled(true)

                2 -> LoggingToggle.setEnabled(false)
                3 -> logManager.log("", true)
                4 -> {
                    LoggingToggle.setEnabled(true)
                    logManager.log("", true)
                }

                5 -> {
                    LoggingToggle.setEnabled(false)
                    logManager.log("", true)
                }
            }
        }
    }


    companion object
}
