package unnamed

import android.content.Context
import java.io.File

/**
 * Settings of the local log store (DbStore): where it lives, how many hours of history it keeps
 * and how large it may grow. Built with DbConfig.Builder.
 */
class DbConfig private constructor(
    val context: Context,
    val encryptionKey: String?,
    val debug: Boolean,
    val directory: File,
    val threads: Int,
    val maxHistory: Int,
    val maxDbSize: Long
) {
    class Builder(private val context: Context) {
        private var encryptionKey: String? = null
        private var debug: Boolean = false
        private var directory: File = File(context.filesDir, "logs")
        private var threads: Int = 1
        private var maxHistory: Int = 24
        private var maxDbSize: Long = 8L * 1024 * 1024

        fun encryptionKey(key: String?) = apply { encryptionKey = key }

        fun debug(enabled: Boolean) = apply { debug = enabled }

        fun directory(dir: File) = apply { directory = dir }

        fun threads(count: Int) = apply {
            require(count > 0) { "threads must be positive" }
            threads = count
        }

        /**
         * Hours of log history kept; older log files are removed when the store opens.
         */
        fun maxHistory(hours: Int) = apply { maxHistory = hours }

        /**
         * Upper bound in bytes of all log files together; the oldest go first.
         */
        fun maxDbSize(bytes: Long) = apply { maxDbSize = bytes }

        fun build() = DbConfig(context, encryptionKey, debug, directory, threads, maxHistory, maxDbSize)
    }
}
