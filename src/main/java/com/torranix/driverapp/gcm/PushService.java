/*
 * Handles incoming Firebase data messages and posts local notifications. It builds a string map
 * from the message bundle, logs the sender and the data, then switches on the integer "code"
 * entry. The cases store and show text notifications, queue order updates, pass sync and lift
 * events to YT.c().f, record new-version details in shared preferences, and turn debug logging on
 * or off. Most branches first check that DriverApp.instance and its daoSession exist, so a message
 * that arrives before the app has set them is mostly ignored. showNotification is the one path
 * that builds and posts a system notification.
 */
package com.torranix.driverapp.gcm;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.database.entities.DriverOrderUpdateQueue;
import com.torranix.driverapp.database.entities.Notification;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.utils.LoggingService;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import unnamed.A1;
import unnamed.AppConstants;
import unnamed.DebugLog;
import unnamed.FixLiftsEvent;
import unnamed.FixLiftsTypeToken;
import unnamed.NotificationHelper;
import unnamed.ObjectUtils;
import unnamed.SyncRequestEvent;
import unnamed.YT;
import unnamed.dE;
import unnamed.y2;

public class PushService extends FirebaseMessagingService {

    /**
     * Every path through the switch reads from the map built on the first call. The map is stored
     * back on the message, so a second call on the same message skips the rebuild.
     */
    @Override
    public void onMessageReceived(dE remoteMessage) {
        // Build the data map from the message bundle on first access, skipping the reserved keys
        if (remoteMessage.c == null) {
            Bundle bundle = remoteMessage.b;
            A1<String, String> map = new A1<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Bundle values that are not Strings are dropped, so numeric or nested extras
                // never reach the map.
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // For example, "gcm.notification.title" and "collapse_key" are excluded, but
                    // "code", "title" and "metadata" are kept.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        map.put(key, stringValue);
                    }
                }
            }
            remoteMessage.c = map;
        }
        Map<String, String> data = remoteMessage.c;
        // The sender is read from the bundle directly because the "from" key is left out of the
        // map.
        String from = remoteMessage.b.getString("from");
        int logLevel = AppConstants.logLevel;
        DebugLog.log("push***", from);
        DebugLog.log("push***", data.toString());

        // A message without "code" only gets logged. Code values other than 0 to 4, 6 and 7 fall
        // through the switch and do nothing.
        if (data.containsKey("code")) {
            // A non-numeric code makes Integer.valueOf throw NumberFormatException, and nothing
            // here catches it.
            int code = Integer.valueOf(data.get("code").toString());
            switch (code) {
                case 0:
                    // Both title and message must be present. The notification is saved to the
                    // database when it is available, and it is also shown as a system notification
                    // only when the activity tracker counts no foreground activities.
                    if (data.containsKey("title") && data.containsKey("message")) {
                        String title = data.get("title").toString();
                        String message = data.get("message").toString();
                        if (DriverApp.instance != null && DriverApp.instance.daoSession != null) {
                            Notification.postMessageNotification(title, message, DriverApp.instance.daoSession);
                        }
                        if (DriverApp.instance != null && DriverApp.instance.activityTracker.foregroundCount <= 0) {
                            showNotification(title, message, null);
                        }
                    }
                    break;
                case 1:
                    if (DriverApp.instance != null && DriverApp.instance.daoSession != null) {
                        UserPrefs userPrefs = UserPrefs.getUserPrefs(DriverApp.instance.daoSession);
                        // A full sync is requested only when preferences exist and the user is not
                        // logged out. A missing UserPrefs row skips the sync.
                        if (userPrefs != null && !userPrefs.getLogout()) {
                            YT.c().f(new SyncRequestEvent(1, com.torranix.driverapp.synchronization.Type.SYNC));
                        }
                    }
                    break;
                case 2:
                    if (data.containsKey("metadata")) {
                        String metadata = data.get("metadata").toString();
                        // The metadata must parse to a positive id. For example, "1542" queues a
                        // DriverOrderUpdateQueue row for 1542 before the ORDER_UPDATE request is
                        // passed on, so the queue already holds the id when the request goes out.
                        long id = ObjectUtils.parseLong(metadata);
                        if (id > 0 && DriverApp.instance != null) {
                            if (DriverApp.instance.daoSession != null) {
                                DriverOrderUpdateQueue.getRepository(DriverApp.instance.daoSession)
                                        .save(new DriverOrderUpdateQueue(id));
                                YT.c().f(new SyncRequestEvent(1, com.torranix.driverapp.synchronization.Type.ORDER_UPDATE));
                            }
                        }
                    }
                    break;
                case 3:
                    if (data.containsKey("metadata")) {
                        String metadata = data.get("metadata").toString();
                        try {
                            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                            // The notification appears only when the sent version differs from the
                            // installed versionName. For example, metadata "2.4" with "2.3"
                            // installed shows it, and tapping it opens the app's launch intent
                            // once (FLAG_ONE_SHOT). Title and message are not checked here and may
                            // be null.
                            if (!metadata.equals(versionName)) {
                                PendingIntent resultIntent = PendingIntent.getActivity(this,
                                        0, getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_ONE_SHOT);
                                showNotification(data.get("title"), data.get("message"), resultIntent);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    if (data.containsKey("metadata")) {
                        String new_version = data.get("metadata");
                        String new_version_message = data.get("message");

                        // Each value is written on its own and only when it has text. A message
                        // with a version but no text keeps whatever new_version_message was stored
                        // before. apply() writes in the background.
                        if (ObjectUtils.hasText(new_version)) {
                            getSharedPreferences("TorraNixSettings", 0).edit()
                                    .putString("new_version", new_version).apply();
                        }
                        if (ObjectUtils.hasText(new_version_message)) {
                            getSharedPreferences("TorraNixSettings", 0).edit()
                                    .putString("new_version_message", new_version_message).apply();
                        }
                    }
                    break;
                case 6:
                    if (data.containsKey("metadata")) {
                        String metadata = data.get("metadata").toString();
                        List lifts = null;
                        Gson gson = new Gson();
                        // FixLiftsTypeToken supplies the generic list type Gson needs to build the
                        // list from the JSON metadata.
                        Type type = new FixLiftsTypeToken(this).getType();
                        try {
                            // On a parse failure the exception is printed and lifts stays null, so
                            // the FixLiftsEvent is only passed on when ObjectUtils.hasItems
                            // accepts the parsed list.
                            lifts = gson.fromJson(metadata, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            int errorLogLevel = AppConstants.logLevel;
                        }
                        if (ObjectUtils.hasItems(lifts)) {
                            String liftsString = lifts.toString();
                            YT.c().f(new FixLiftsEvent(lifts));
                        }
                    }
                    break;
                case 7:
                    // The logging states are: 1 enables DebugLog, 2 disables it, 3 only starts
                    // LoggingService, and 4 and 5 enable or disable DebugLog and then start the
                    // service. Any other number does nothing. A non-numeric state throws
                    // NumberFormatException.
                    if (data.containsKey("logging_state")) {
                        int state = Integer.valueOf(data.get("logging_state").toString());
                        switch (state) {
                            case 1:
                                DebugLog.enabled = true;
                                break;
                            case 2:
                                DebugLog.enabled = false;
                                break;
                            case 3:
                                LoggingService.start(this, null, null);
                                break;
                            case 4:
                                DebugLog.enabled = true;
                                LoggingService.start(this, null, null);
                                break;
                            case 5:
                                DebugLog.enabled = false;
                                LoggingService.start(this, null, null);
                                break;
                            default:
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Posts a notification with the default notification sound on channel
     * "channel_torranix_driverapp". A null resultIntent leaves the content intent unset.
     */
    public final void showNotification(String title, String text, PendingIntent resultIntent) {
        // DriverApp.instance is dereferenced without a null check, so callers must only reach this
        // once the app instance exists.
        NotificationHelper notificationHelper = DriverApp.instance.notificationHelper;
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        y2 builder = new y2(notificationHelper.context, "channel_torranix_driverapp");
        android.app.Notification notification = builder.r;
        notification.icon = 2131231017;
        notification.tickerText = y2.b("");
        builder.g(defaultUri);
        builder.e(android.app.Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.e(android.app.Notification.FLAG_AUTO_CANCEL, true);
        builder.d(title);
        builder.c(text);
        // The notification's when is set to the moment it is built, not the time the push was
        // sent.
        long currentTimeMillis = System.currentTimeMillis();
        builder.r.when = currentTimeMillis;
        if (resultIntent != null) {
            builder.f = resultIntent;
        }
        // The fixed id 1 makes each notification from this method replace the one shown before it
        // instead of stacking.
        notificationHelper.notificationManager.notify(1, builder.a());
    }
}
