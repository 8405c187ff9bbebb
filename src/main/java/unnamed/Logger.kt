package unnamed

import android.util.Log

/**
 * Log calls of the torch, Wi-Fi, location and logging services, written to the Android log.
 * usbError keeps the USB equipment errors under their own tag.
 */
object Logger {

    private const val TAG = "DriverApp"

    @JvmStatic
    fun log(message: String?) {
        if (LoggingToggle.isEnabled()) Log.d(TAG, message.orEmpty())
    }

    @JvmStatic
    fun info(message: String?) {
        if (LoggingToggle.isEnabled()) Log.i(TAG, message.orEmpty())
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    @JvmStatic
    fun usbError(message: String?) {
        Log.e("$TAG-usb", message.orEmpty())
    }
}
