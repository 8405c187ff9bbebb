package unnamed

import timber.log.Timber

/**
 * AnalyticsTracker that writes each screen view to the app log.
 */
class LogAnalyticsTracker : AnalyticsTracker {
    override fun trackScreen(screenName: String) {
        Timber.i("screen: %s", screenName)
    }
}
