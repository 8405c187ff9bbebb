package unnamed

import android.util.Log

/**
 * App-wide log calls of the device and screen code, written to the Android log under one tag.
 * logWired and logBluetooth keep the wired and Bluetooth equipment errors under their own tags.
 */
object AppLog {

    private const val TAG = "DriverApp"

    @JvmStatic
    fun log(message: String?) {
        if (LoggingToggle.isEnabled()) Log.i(TAG, message.orEmpty())
    }

    @JvmStatic
    fun d(message: String?) {
        if (LoggingToggle.isEnabled()) Log.d(TAG, message.orEmpty())
    }

    @JvmStatic
    fun debug(message: String?) {
        if (LoggingToggle.isEnabled()) Log.d(TAG, message.orEmpty())
    }

    @JvmStatic
    fun info(message: String?) {
        if (LoggingToggle.isEnabled()) Log.i(TAG, message.orEmpty())
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.orEmpty())
    }

    @JvmStatic
    fun logWired(message: String?) {
        Log.e("$TAG-wired", message.orEmpty())
    }

    @JvmStatic
    fun logBluetooth(message: String?) {
        Log.e("$TAG-bt", message.orEmpty())
    }
}
