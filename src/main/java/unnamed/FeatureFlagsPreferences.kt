/*
 * Backs each device setting with a SharedPreferences entry that is read with a fixed default and
 * written with apply. apply makes the new value visible to the next read at once and writes the
 * file in the background. Two files are opened in private mode: this class's own, and the settings
 * file named by SettingsProviderImpl, which holds the read-only switch and the pushed version and
 * message.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo

/**
 * FeatureFlags2 kept in preferences of their own, which the logout's SettingsProvider.clearAll leaves
 * as the driver set them; the read-only switch and the announced version are the entries of the
 * settings preferences that SettingsProviderImpl and its syncs read.
 */
class FeatureFlagsPreferences(context: Context) : FeatureFlags2 {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val settings: SharedPreferences =
        context.getSharedPreferences(SettingsProviderImpl.PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A fresh install, or a cleared preferences file, starts in portrait.
     */
    override fun getOrientation(): Int =
        preferences.getInt(KEY_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    override fun setOrientation(orientation: Int) {
        preferences.edit().putInt(KEY_ORIENTATION, orientation).apply()
    }

    override fun useLargeButtons(): Boolean = preferences.getBoolean(KEY_LARGE_BUTTONS, false)

    override fun setUseLargeButtons(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_LARGE_BUTTONS, enabled).apply()
    }

    override fun isWifiTorchEnabled(): Boolean = preferences.getBoolean(KEY_WIFI_TORCH, false)

    override fun setWifiTorchEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_WIFI_TORCH, enabled).apply()
    }

    /**
     * getString is typed as nullable, so the elvis keeps the "v1" default; any stored string, not
     * only "v1" or "v2", comes back as written.
     */
    override fun getOrderListVersion(): String = preferences.getString(KEY_ORDER_LIST, "v1") ?: "v1"

    override fun setOrderListVersion(version: String) {
        preferences.edit().putString(KEY_ORDER_LIST, version).apply()
    }

    override fun isBackupServer(): Boolean = preferences.getBoolean(KEY_BACKUP_SERVER, false)

    override fun setBackupServer(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_BACKUP_SERVER, enabled).apply()
    }

    /**
     * Reads and writes the settings file under SettingsProviderImpl's key, so a change made here
     * and one made through that provider land in the same entry.
     */
    override fun isReadOnly(): Boolean = settings.getBoolean(SettingsProviderImpl.KEY_READ_ONLY, false)

    override fun setReadOnly(enabled: Boolean) {
        settings.edit().putBoolean(SettingsProviderImpl.KEY_READ_ONLY, enabled).apply()
    }

    override fun isDebug(): Boolean = preferences.getBoolean(KEY_DEBUG, false)

    override fun setDebug(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_DEBUG, enabled).apply()
    }

    /**
     * Keys of this class's own preferences file; renaming one leaves the value stored under the
     * old key unread.
     */
    companion object {
        const val PREFERENCES_NAME = "TorraNixDeviceSettings"
        const val KEY_ORIENTATION = "screen_orientation"
        const val KEY_LARGE_BUTTONS = "large_buttons"
        const val KEY_WIFI_TORCH = "wifi_torch"
        const val KEY_ORDER_LIST = "order_list_version"
        const val KEY_BACKUP_SERVER = "backup_server"
        const val KEY_DEBUG = "debug_logging"
    }

    override fun handleMetadata(metadata: String) {
        settings.edit().putString(SettingsProviderImpl.KEY_NEW_VERSION, metadata).apply()
    }

    override fun handleMessage(message: String) {
        settings.edit().putString(SettingsProviderImpl.KEY_NEW_VERSION_MESSAGE, message).apply()
    }
}
