package unnamed

import android.os.Build

/**
 * The device the app runs on, as one line for reports.
 */
object DeviceInfo {
    /**
     * For example "Zebra TC26 (Android 11)".
     */
    @JvmStatic
    fun describe(): String = "${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})"
}
