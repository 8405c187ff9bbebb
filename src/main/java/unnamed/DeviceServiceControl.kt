package unnamed

/**
 * Starts the app's background services: remote logging, the location trail and the Wi-Fi Direct
 * link.
 */
interface DeviceServiceControl {
    /**
     * Sends message through the logging service; slack also zips and sends the logs.
     */
    fun log(message: String, slack: Boolean)
    fun startLocationMonitoring()
    fun startWifiConnecting()
}
