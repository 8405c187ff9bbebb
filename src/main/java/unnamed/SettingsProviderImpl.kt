package unnamed

import android.app.Application
import android.content.Context

/**
 * SettingsProvider kept in the app's private SharedPreferences. Until read-only mode is set, it
 * follows the build's default (DeveloperSettings.isReadOnly).
 */
class SettingsProviderImpl(
    application: Application,
    private val developerSettings: DeveloperSettings
) : SettingsProvider {

    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun setAppVersion(version: String) {
        prefs.edit().putString(KEY_APP_VERSION, version).apply()
    }

    override fun getVersion(): String? = prefs.getString(KEY_LATEST_VERSION, null)

    override fun getPassword(): String? = prefs.getString(KEY_RELEASE_NOTES, null)

    override fun setFlag(flag: Boolean) {
        prefs.edit().putBoolean(KEY_READ_ONLY, flag).apply()
    }

    override fun shouldSkipSync(): Boolean = prefs.getBoolean(KEY_READ_ONLY, developerSettings.isReadOnly)

    override fun setFlagged(flagged: Boolean) {
        prefs.edit().putBoolean(KEY_TEST_SERVER, flagged).apply()
    }

    override fun clearBaseData() {
        prefs.edit().remove(KEY_LATEST_VERSION).remove(KEY_RELEASE_NOTES).apply()
    }

    override fun clearAll() {
        val appVersion = prefs.getString(KEY_APP_VERSION, null)
        prefs.edit().clear().putString(KEY_APP_VERSION, appVersion).apply()
    }

    companion object {
        const val PREFS_NAME = "driver_app_settings"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_LATEST_VERSION = "latest_version"
        const val KEY_RELEASE_NOTES = "latest_version_notes"
        const val KEY_READ_ONLY = "read_only"
        const val KEY_TEST_SERVER = "test_server"
    }
}
