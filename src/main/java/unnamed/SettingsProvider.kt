package unnamed

/**
 * The app's stored settings (the "TorraNixSettings" preferences). Older callers ask for the same
 * settings as FeatureFlags; the device settings of FeatureFlags2 are kept apart.
 */
interface SettingsProvider {
    /**
     * The newest app version the server announced, or null when none was stored.
     */
    fun getVersion(): String?

    fun getNewVersionMessage(): String?

    fun setAppVersion(version: String)

    /**
     * Marks this install as signed in to a server whose URL matched a flagged pattern.
     */
    fun setFlagged(flagged: Boolean)

    /**
     * The read-only switch: while set, syncs upload nothing.
     */
    fun setReadOnly(readOnly: Boolean)

    fun shouldSkipSync(): Boolean

    /**
     * Offline mode: the syncs make no calls to the server.
     */
    val isOffline: Boolean

    /**
     * Forgets what the last log-in stored: the password and the announced version.
     */
    fun clearBaseData()

    fun clearAll()
}
