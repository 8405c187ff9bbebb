package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat

/**
 * System notifications of the app: the ongoing notification of each foreground service, pushed
 * messages, and the warning shown while the location permission is missing.
 */
class NotificationHelper(private val context: Context) {

    private val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each shown message gets its own id, so a new message does not replace the previous one.
     */
    private var nextMessageId = FIRST_MESSAGE_ID

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(SERVICE_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
            manager.createNotificationChannel(
                NotificationChannel(MESSAGE_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    /**
     * The ongoing notification a foreground service runs under, showing text.
     */
    fun buildNotification(text: String): Notification {
        return NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_device_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    /**
     * Shows a message; pendingIntent, when given, runs when the notification is tapped.
     */
    fun show(title: String, message: String, pendingIntent: PendingIntent?) {
        val builder = NotificationCompat.Builder(context, MESSAGE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_device_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        manager.notify(nextMessageId++, builder.build())
    }

    /**
     * Tapping the warning opens the app's system settings, where the permission is granted.
     * Showing it again only replaces the one already shown.
     */
    fun showPermissionWarning() {
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, PERMISSION_WARNING_ID, settings,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
        val title = String.format(context.getString(StringIds.s_permissions_are_missing), context.getString(StringIds.location))
        val notification = NotificationCompat.Builder(context, MESSAGE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_device_notification)
            .setContentTitle(title)
            .setContentText(context.getString(StringIds.click_here_enable_permissions))
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        manager.notify(PERMISSION_WARNING_ID, notification)
    }

    fun dismissPermissionWarning() {
        manager.cancel(PERMISSION_WARNING_ID)
    }

    companion object {
        const val SERVICE_CHANNEL_ID = "channel_torranix_driverapp_services"
        const val MESSAGE_CHANNEL_ID = "channel_torranix_driverapp"

        /**
         * Ids 2 to 4 are taken by the foreground services' notifications.
         */
        const val PERMISSION_WARNING_ID = 10
        const val FIRST_MESSAGE_ID = 100
    }
}
