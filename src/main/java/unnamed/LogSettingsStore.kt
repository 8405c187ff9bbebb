/*
 * Gathers app settings behind one object. Each var reads from the FeatureFlags2 prefs on every get
 * and writes straight through on set, so nothing is cached here and a change made elsewhere shows
 * at the next read. Company info, the override code and error logs are likewise fetched from their
 * own sources on each access.
 */
package unnamed

import android.content.pm.ActivityInfo
import com.torranix.data.database.objectbox.repositories.ErrorLogsRepository
import java.io.File

class LogSettingsStore(
    val companyInfoProvider: CompanyRepository,
    val overrideCodeProvider: OverrideCodeSource,
    val prefs: FeatureFlags2,
    val logsFolder: File,
    val errorLogsRepository: ErrorLogsRepository
) {

    val supportedOrientations = arrayOf(
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    )

    var orientation: Int
        get() = prefs.getOrientation()
        set(value) {
            prefs.setOrientation(value)
        }

    val companyInfo: CompanyInfo2
        get() = companyInfoProvider.getCompanyInfo()

    fun getErrorLog(id: Long): ErrorLogModel {
        // A missing id throws IllegalStateException through error() instead of returning null, so
        // callers must pass an id known to exist.
        return errorLogsRepository.selectById(id) ?: error("error not found")
    }

    var isLargeButtonsEnabled: Boolean
        get() = prefs.useLargeButtons()
        set(value) {
            prefs.setUseLargeButtons(value)
        }

    var isWifiTorchEnabled: Boolean
        get() = prefs.isWifiTorchEnabled()
        set(value) {
            prefs.setWifiTorchEnabled(value)
        }

    val overrideCode: OverrideCodeEntity?
        get() = overrideCodeProvider.getOverrideCode()

    /**
     * Whether the stored version flag is "v2"; otherwise it is stored as "v1".
     */
    var isNewOrderListEnabled: Boolean
        get() = prefs.getOrderListVersion() == "v2"
        set(value) {
            // Any stored version other than "v2", including one never set, reads back as false.
            prefs.setOrderListVersion(if(value) "v2" else "v1")
        }

    var isBackupServerEnabled: Boolean
        get() = prefs.isBackupServer()
        set(value) {
            prefs.setBackupServer(value)
        }

    var isReadOnlyModeEnabled: Boolean
        get() = prefs.isReadOnly()
        set(value) {
            prefs.setReadOnly(value)
        }

    var isDebugEnabled: Boolean
        get() = prefs.isDebug()
        set(value) {
            prefs.setDebug(value)
        }
}
