package unnamed

import android.util.Log
import java.io.File

/**
 * The app's local log store: the log files in the configured directory. Opening it creates the
 * directory, then removes files older than maxHistory hours and, while the total is still above
 * maxDbSize, the oldest remaining files.
 */
object DbStore {

    private var config: DbConfig? = null
    private var debug = false

    @Synchronized
    fun open(config: DbConfig) {
        val dir = config.directory
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("cannot create log store directory $dir")
        }
        this.config = config
        debug = config.debug
        prune(config)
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
