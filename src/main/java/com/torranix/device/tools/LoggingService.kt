/*
 * Runs a short-lived foreground service that sends one message to Slack, optionally with a zip of
 * the app logs, and then stops itself. onStartCommand promotes the service, zips logs on an IO
 * coroutine when asked, and hands the message and file to sendSlackMessage. That method fetches
 * remote config and takes the Slack endpoints, token and channels from it or from the bundled
 * constants. It then sends through SlackSender and posts a SlackResultEvent with the outcome
 * before stopping.
 */
package com.torranix.device.tools

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.torranix.core.tools.ConstantsJni
import com.torranix.domain.tools.ZipTools
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin
import unnamed.Logger
import unnamed.NotificationHelper
import unnamed.RemoteConfig
import unnamed.SlackResultEvent
import unnamed.SlackSender
import unnamed.messageOrString

class LoggingService : Service() {
    private val notificationHelper: NotificationHelper = getKoin().get()
    private val zipTools: ZipTools = getKoin().get()
    private val slackSender: SlackSender = getKoin().get()
    private val remoteConfig: RemoteConfig = getKoin().get()
    private val constants: ConstantsJni = getKoin().get()
    /**
     * Both the zipping and the Slack send run in this scope on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // API 26 to 33 use the two-argument startForeground, 34 and up pass the remote-messaging
        // type, and below 26 there is no promotion.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..33) {
            startForeground(
                4,
                notificationHelper.buildNotification("WL Logging Service")
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                4,
                notificationHelper.buildNotification("WL Logging Service"),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING
            )
        }

        scope.launch {
            var file: File? = null
            // A null intent, as after a sticky restart, gives no zip and, through orEmpty, an
            // empty message.
            if (intent?.getBooleanExtra("zip_logs", false) == true) {
                try {
                    // A zipping failure is only logged, so the message is still sent with a null
                    // file.
                    file = zipTools.zipLogs()
                } catch (e: Exception) {
                    Logger.info(e.messageOrString())
                }
            }

            sendSlackMessage(newMessage = intent?.getStringExtra("slack_message").orEmpty(), zip = file)
        }

        // The system may restart the service after it is killed, passing a null intent in that
        // case.
        return START_STICKY
    }

    private fun sendSlackMessage(newMessage: String, zip: File?) {
        // The callback runs once the remote config fetch completes. task.isSuccessful is its
        // success flag.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            Logger.info("remote config fetch is ok ? ${task.isSuccessful}")

            // Remote config values win; the bundled constants are the fallback
            val slackUrlUpload = (if(task.isSuccessful) remoteConfig.getString("slack_url_upload") else constants.slackUrlUpload())!!
            // Each !! throws if the chosen source returns null.
            val slackUrlHook = (if(task.isSuccessful) remoteConfig.getString("slack_url_hook_2") else constants.slackUrl())!!
            val slackBotToken = (if(task.isSuccessful) remoteConfig.getString("slack_bot_token") else constants.slackBotToken())!!
            val slackChannels = (if(task.isSuccessful) remoteConfig.getString("slack_channels") else constants.slackChannels())!!

            Logger.info("slackUrlUpload: $slackUrlUpload")
            // For the hook and the token, only whether the value is empty is logged, never the
            // value itself.
            Logger.info("slackUrlHook: ${if (slackUrlHook.isEmpty()) "empty" else "set"}")
            Logger.info("slackBotToken: ${if (slackBotToken.isEmpty()) "empty" else "set"}")
            Logger.info("slackChannels: $slackChannels")

            // The send is moved back onto the IO scope instead of running inside the completion
            // listener.
            scope.launch {
                try {
                    Logger.info("SLACK MSG IS BEING SENT: $newMessage")
                    slackSender.send(slackUrlHook, slackUrlUpload, slackChannels, newMessage, zip, slackBotToken)
                    EventBus.getDefault().post(SlackResultEvent(true))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.info(e.messageOrString())
                    EventBus.getDefault().post(SlackResultEvent(false))
                } finally {
                    // Runs after success or failure, so every completed send attempt ends with the
                    // service stopping itself.
                    stop()
                }
            }
        }
    }

    private fun stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(true)
        }

        stopSelf()
    }

    companion object LoggingServiceLauncher {
        /**
         * Both extras are read back in onStartCommand under these same keys.
         */
        fun start(context: Context, slackMessage: String, zipLogs: Boolean) {
            val intent = Intent(context, LoggingService::class.java)
            intent.putExtra("slack_message", slackMessage)
            intent.putExtra("zip_logs", zipLogs)
            ContextCompat.startForegroundService(context, intent)
        }
    }
}
