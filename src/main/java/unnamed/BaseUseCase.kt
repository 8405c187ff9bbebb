package unnamed

import android.app.Application
import android.content.pm.PackageManager

/**
 * What the use cases and view models share: the app's resources and version, the permissions it
 * asks for, its cached files and its local database.
 */
class BaseUseCase(
    private val application: Application,
    val resourceProvider: FileManager,
    private val baseCache: BaseCache,
    private val dbHelper: DbHelper,
    val appVersion: String,
) {
    /**
     * The permissions the manifest requests.
     */
    fun requestedPermissions(): Array<String> {
        val packageInfo = application.packageManager.getPackageInfo(
            application.packageName,
            PackageManager.GET_PERMISSIONS
        )
        return packageInfo.requestedPermissions ?: emptyArray()
    }

    fun cache(): BaseCache = baseCache

    fun database(): DbHelper = dbHelper
}
