package unnamed

/**
 * Posted on the EventBus to stop only the Wi-Fi Direct service.
 */
class StopWifiServiceEvent
