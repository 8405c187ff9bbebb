package unnamed

/**
 * Records which screens the driver opens.
 */
interface AnalyticsTracker {
    fun trackScreen(screenName: String)
}
