package unnamed

/**
 * Posted on the EventBus when the driver's day ends or the session is cleared.
 */
class LogoutEvent
