package unnamed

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
