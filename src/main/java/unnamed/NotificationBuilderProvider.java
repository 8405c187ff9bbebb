package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    /**
     * Returns a notification builder for this object.
     */
    Notification.Builder getNotificationBuilder();
}
