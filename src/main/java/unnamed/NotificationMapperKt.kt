/*
 * Converts between the stored Notification entity and NotificationModel field by field, under the
 * same names and with no change of value, so a round trip keeps every field.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.Notification

fun Notification.toModel(): NotificationModel = NotificationModel(
    id = id,
    title = title,
    subtitle = subtitle,
    hidden = hidden,
    timestamp = timestamp,
    type = type,
    unixTimestamp = unixTimestamp
)

fun NotificationModel.toEntity(): Notification = Notification(
    id = id,
    title = title,
    subtitle = subtitle,
    hidden = hidden,
    timestamp = timestamp,
    type = type,
    unixTimestamp = unixTimestamp
)
