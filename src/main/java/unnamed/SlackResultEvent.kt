package unnamed

/**
 * Outcome of one message sent by the logging service: true when it was delivered.
 */
class SlackResultEvent(val success: Boolean)
