package unnamed

/**
 * Developer switches of this build (see DappConstants): the developer login with its prefilled
 * credentials, the read-only start, an override of the login date and the periodic sync intervals
 * in minutes. In a release build developerMode is false, and every developer feature below is off.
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
    val nextDayMinutes: Int
) {
    /**
     * The login date may be replaced by overrideDate only in a developer build.
     */
    val isOverrideEnabled: Boolean
        get() = developerMode

    fun isDevVersion(): Boolean = developerMode

    fun isDebug(): Boolean = developerMode

    fun isEnabled(): Boolean = developerMode

    fun isKeepScreenOn(): Boolean = developerMode

    fun isOverrideAllowed(): Boolean = developerMode

    /**
     * Parts of a server address that mark it as a test server rather than the live one.
     */
    class Patterns(private vararg val items: String) {
        fun list(): List<String> = items.toList()
    }

    companion object {
        val patterns = Patterns("test", "staging", "dev.")
    }
}
