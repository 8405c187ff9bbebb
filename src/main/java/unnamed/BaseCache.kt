package unnamed

import android.app.Application
import com.torranix.core.tools.collectPermissions
import java.io.File

/**
 * The permissions still to be granted, and the working folders (zips and temporary files) that
 * are emptied once they are granted.
 */
class BaseCache(
    private val application: Application,
    private val zipFolder: File,
    private val tempFolder: File,
) {
    /**
     * The entries of permissions that are not granted yet; empty when nothing is left to ask.
     */
    fun getMissingPermissions(permissions: List<String>): Array<String> {
        return application.collectPermissions(permissions)
    }

    /**
     * Empties the working folders and makes sure they exist.
     */
    fun clear() {
        for (folder in listOf(zipFolder, tempFolder)) {
            folder.listFiles()?.forEach { it.deleteRecursively() }
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }
    }
}
