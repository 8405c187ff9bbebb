package unnamed

import android.content.Context
import com.torranix.core.tools.getStorageDir
import java.io.File

/**
 * FileManager on the device storage (external storage when mounted, else internal files), in the
 * folder DriverAppFiles.
 */
class StorageFileManager(
    private val context: Context,
    private val dispatchers: CoroutineDispatcherProvider
) : FileManager {

    override fun getString(id: Int): String = context.getString(id)

    override fun createFilePath(name: String, extension: String): String {
        val folder = File(context.getStorageDir(), "DriverAppFiles")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return File(folder, "$name.$extension").absolutePath
    }
}
