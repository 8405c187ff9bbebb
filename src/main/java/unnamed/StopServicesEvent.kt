package unnamed

/**
 * Posted on the EventBus to stop the device services (the Wi-Fi Direct service listens for it).
 */
class StopServicesEvent
