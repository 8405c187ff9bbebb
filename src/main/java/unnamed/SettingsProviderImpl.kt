/*
 * Reads and writes single keys of one private SharedPreferences file, and each setter applies its
 * own edit asynchronously. shouldSkipSync falls back to DeveloperSettings.isReadOnly only while no
 * read_only value is stored. After setReadOnly writes a value, that value wins, and clearAll
 * brings the fallback back.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings kept in the "TorraNixSettings" preferences. The read-only switch starts from the
 * build's read-only setting until it is set.
 */
class SettingsProviderImpl(
    context: Context,
    private val developerSettings: DeveloperSettings,
) : SettingsProvider {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getVersion(): String? = preferences.getString(KEY_NEW_VERSION, null)

    override fun getNewVersionMessage(): String? = preferences.getString(KEY_NEW_VERSION_MESSAGE, null)

    override fun setAppVersion(version: String) {
        preferences.edit().putString(KEY_APP_VERSION, version).apply()
    }

    override fun setFlagged(flagged: Boolean) {
        preferences.edit().putBoolean(KEY_FLAGGED, flagged).apply()
    }

    override fun setReadOnly(readOnly: Boolean) {
        preferences.edit().putBoolean(KEY_READ_ONLY, readOnly).apply()
    }

    override fun shouldSkipSync(): Boolean =
        preferences.getBoolean(KEY_READ_ONLY, developerSettings.isReadOnly)

    override val isOffline: Boolean
        get() = preferences.getBoolean(KEY_OFFLINE, false)

    /**
     * One edit removes just these three keys, so app_version, flagged, read_only and offline_mode
     * are kept, unlike with clearAll.
     */
    override fun clearBaseData() {
        preferences.edit()
            .remove(KEY_PASSWORD)
            .remove(KEY_NEW_VERSION)
            .remove(KEY_NEW_VERSION_MESSAGE)
            .apply()
    }

    override fun clearAll() {
        preferences.edit().clear().apply()
    }

    companion object {
        const val PREFERENCES_NAME = "TorraNixSettings"
        const val KEY_NEW_VERSION = "new_version"
        const val KEY_NEW_VERSION_MESSAGE = "new_version_message"
        const val KEY_PASSWORD = "password"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_FLAGGED = "flagged"
        const val KEY_READ_ONLY = "read_only"
        const val KEY_OFFLINE = "offline_mode"
    }
}
