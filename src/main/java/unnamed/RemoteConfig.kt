package unnamed

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * In-app holder of the remotely configurable settings the logging service reads (upload URLs,
 * channels, token), kept in the "remote_config" preferences. A fetch succeeds only while values
 * are held there; otherwise callers use their bundled values.
 */
class RemoteConfig(context: Context) {

    private val prefs = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    fun fetchAndActivate(): Task<Boolean> =
        if (prefs.all.isNotEmpty()) {
            Tasks.forResult(true)
        } else {
            Tasks.forException(IllegalStateException("No remote config values held"))
        }

    /**
     * "" for a key that is not held.
     */
    fun getString(key: String): String = prefs.getString(key, null) ?: ""
}
