package unnamed

/**
 * An order queued for a fresh download from the server.
 */
data class DriverOrderUpdate(var id: Long)
