package unnamed

/**
 * A push token of this device. uploaded is set once the server has taken it.
 */
data class PushTokenItem(
    val id: Long,
    val token: String,
    val uploaded: Boolean
)
