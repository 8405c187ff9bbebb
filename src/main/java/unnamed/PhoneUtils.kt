package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PhoneUtils {
    /**
     * The log-in nonce: the current UTC hour as day.month.year_hour, e.g. "07.03.2024_09", so the
     * hashed secret changes every hour.
     */
    @JvmStatic
    fun nonce(): String {
        val format = SimpleDateFormat("dd.MM.yyyy_HH", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date())
    }

    /**
     * Whether this device can place phone calls (it has telephony); tablets without a SIM radio
     * cannot, so the call button is hidden or the driver is told.
     */
    @JvmStatic
    fun canMakeCalls(context: Context?): Boolean =
        context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) == true

    /**
     * The URL as typed, with "http://" put in front when it names no scheme, so that a bare
     * address such as "example.com/terms" opens in a browser.
     */
    @JvmStatic
    fun normalizeUrl(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.contains("://")) trimmed else "http://$trimmed"
    }

    /**
     * True while the screen is turned sideways, by the context's current configuration.
     */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Every view under root (root included) whose tag equals the given string, depth first.
     */
    @JvmStatic
    fun findViewsWithTag(root: android.view.ViewGroup, tag: String): List<android.view.View> {
        val found = mutableListOf<android.view.View>()
        fun walk(view: android.view.View) {
            if (tag == view.tag) found.add(view)
            if (view is android.view.ViewGroup) {
                for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
        }
        walk(root)
        return found
    }
}
