package unnamed

/**
 * A message shown to the driver, the domain form of the Notification entity. type 1 marks a push
 * message; unixTimestamp is the creation time in milliseconds.
 */
data class NotificationModel(
    val id: Long,
    val title: String,
    val subtitle: String,
    var hidden: Boolean,
    val timestamp: String,
    val type: Int,
    val unixTimestamp: Long
)
