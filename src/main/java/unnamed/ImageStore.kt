package unnamed

/**
 * The device side of the app as the screens see it (use case "deviceUseCase").
 */
interface ImageStore {
    /**
     * Images kept in memory for the signed-in driver; cleared when a session starts.
     */
    fun imageCache(): CacheStore

    /**
     * Network state of the device; isConnected() tells whether it is online now.
     */
    fun getDeviceInfo(): ConnectivityChecker

    /**
     * callback runs when a sent report has been delivered or has failed.
     */
    fun setEventCallback(callback: () -> Unit)

    /**
     * Sends a problem report with the app's logs through the logging service.
     */
    fun sendReport(message: String, reporterName: String, companyInformation: String)
}
