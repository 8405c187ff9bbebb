package unnamed

/**
 * The app's stored settings (SharedPreferences): the running app version, the newest version the
 * server announced with its release notes, the read-only switch and the test-server flag.
 */
interface SettingsProvider {
    fun setAppVersion(version: String)

    /**
     * The newest app version the server announced, or null when none was announced.
     */
    fun getVersion(): String?

    /**
     * The release notes stored with the announced version.
     */
    fun getPassword(): String?

    /**
     * Read-only mode: nothing is uploaded while it is on.
     */
    fun setFlag(flag: Boolean)

    fun shouldSkipSync(): Boolean

    /**
     * Set when the user logged in against a test server.
     */
    fun setFlagged(flagged: Boolean)

    /**
     * Forgets the announced version and its notes.
     */
    fun clearBaseData()

    /**
     * Forgets every stored setting except the running app version.
     */
    fun clearAll()
}
