/*
 * Passes wiping and export to the bulk operations and closing to the box store, and keeps the
 * server URL in preferences under "base_url".
 */
package unnamed

import android.content.Context
import io.objectbox.BoxStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * DbHelper over the bulk operations of the ObjectBox store. The server URL is kept in the
 * "TorraNixSettings" preferences.
 */
class DbHelperImpl(
    context: Context,
    private val bulkOperations: BulkDatabaseOperations,
    private val boxStore: BoxStore,
    private val coroutineScope: CoroutineScope,
) : DbHelper {
    private val preferences = context.getSharedPreferences("TorraNixSettings", Context.MODE_PRIVATE)

    override suspend fun deleteLocalData() {
        bulkOperations.deleteAll()
    }

    override fun close() {
        boxStore.close()
    }

    override suspend fun exportDatabase(toFile: File, deviceInfo: String) {
        bulkOperations.dumpDatabase(toFile, deviceInfo)
    }

    override fun setBaseUrl(url: String) {
        // apply() writes in the background, so the new value can be read at once but may reach
        // disk later.
        preferences.edit().putString(KEY_BASE_URL, url).apply()
    }

    override fun clear() {
        // The URL is removed first and the stores are emptied in a launched coroutine, so clear
        // returns before the deletion finishes.
        preferences.edit().remove(KEY_BASE_URL).apply()
        coroutineScope.launch {
            bulkOperations.deleteAll()
        }
    }

    companion object {
        const val KEY_BASE_URL = "base_url"
    }
}
