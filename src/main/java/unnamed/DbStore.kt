package unnamed

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Stand-in for the log-store library that App_module configures (DbConfig.Builder, DbStore.open),
 * which can't be identified from the code: the app's local log store, the log files in the
 * configured directory. Opening it creates the directory, then removes files older than maxHistory
 * hours and, while the total is still above maxDbSize, the oldest remaining files, and plants the
 * Timber tree that writes the app's log lines into the day's file (every level in debug, info and
 * above otherwise).
 */
object DbStore {

    private var config: DbConfig? = null
    private var debug = false
    private var tree: Timber.Tree? = null

    @Synchronized
    fun open(config: DbConfig) {
        val dir = config.directory
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("cannot create log store directory $dir")
        }
        this.config = config
        debug = config.debug
        prune(config)
        tree?.let { if (Timber.forest().contains(it)) Timber.uproot(it) }
        tree = FileTree(dir).also { Timber.plant(it) }
    }

    private class FileTree(private val dir: File) : Timber.Tree() {
        // Used only under the store's lock (SimpleDateFormat is not thread-safe).
        private val day = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        private val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.UK)

        override fun isLoggable(tag: String?, priority: Int) = debug || priority >= Log.INFO

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val now = Date()
            // A line that can't be written (the folder removed under the store) is dropped.
            synchronized(DbStore) {
                val file = File(dir, "log-" + day.format(now) + ".txt")
                runCatching { file.appendText(time.format(now) + " $priority ${tag ?: "-"}: $message\n") }
            }
        }
    }

    fun setDebug(enabled: Boolean) {
        debug = enabled
    }

    private fun prune(cfg: DbConfig) {
        val files = cfg.directory.listFiles { f: File -> f.isFile }
            ?.sortedBy { it.lastModified() }?.toMutableList() ?: return
        val oldest = System.currentTimeMillis() - cfg.maxHistory * 3600_000L
        files.filter { it.lastModified() < oldest }.forEach {
            it.delete()
            files.remove(it)
        }
        var total = files.sumOf { it.length() }
        while (total > cfg.maxDbSize && files.isNotEmpty()) {
            val first = files.removeAt(0)
            total -= first.length()
            first.delete()
        }
        if (debug) Log.d("DbStore", "opened ${cfg.directory}: ${files.size} files, $total bytes")
    }
}
