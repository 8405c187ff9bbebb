package unnamed

/**
 * Build-time developer settings (the DAPP_ build values) and the sync intervals in minutes.
 */
class DeveloperSettings(
    val developerMode: Boolean,
    val isAutoFill: Boolean,
    val username: String,
    val password: String,
    val isReadOnly: Boolean,
    val overrideDate: String,
    val syncMinutes: Int,
    val imagesMinutes: Int,
    val nextDayMinutes: Int,
) {
    /**
     * Only developer builds may replace the shift date with overrideDate.
     */
    val isOverrideEnabled: Boolean
        get() = developerMode

    companion object {
        /**
         * Parts of the server URLs that mark a test or staging server.
         */
        @JvmField
        val patterns = UrlPatterns("staging", "test", "dev.")
    }

    class UrlPatterns(private vararg val patterns: String) {
        fun list(): List<String> = patterns.toList()
    }
}
