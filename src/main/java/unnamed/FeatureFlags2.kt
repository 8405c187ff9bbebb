package unnamed

/**
 * The device settings a driver can change before logging in (see the pre-login settings screen):
 * screen orientation, large buttons, the MATE app (Wi-Fi torch), the order list layout, the backup
 * server, read-only mode and debug logging.
 */
interface FeatureFlags2 {
    /**
     * One of the ActivityInfo.SCREEN_ORIENTATION_* values.
     */
    fun getOrientation(): Int
    fun setOrientation(orientation: Int)

    fun useLargeButtons(): Boolean
    fun setUseLargeButtons(enabled: Boolean)

    fun isWifiTorchEnabled(): Boolean
    fun setWifiTorchEnabled(enabled: Boolean)

    /**
     * "v1" for the classic order list, "v2" for the new one.
     */
    fun getOrderListVersion(): String
    fun setOrderListVersion(version: String)

    fun isBackupServer(): Boolean
    fun setBackupServer(enabled: Boolean)

    /**
     * Read-only mode: the syncs upload nothing while it is on.
     */
    fun isReadOnly(): Boolean
    fun setReadOnly(enabled: Boolean)

    fun isDebug(): Boolean
    fun setDebug(enabled: Boolean)

    /**
     * Stores the newest app version a push announced.
     */
    fun handleMetadata(metadata: String)

    /**
     * Stores the message shown with the announced version.
     */
    fun handleMessage(message: String)
}
