package unnamed

import timber.log.Timber

/**
 * The log trees taken out by setEnabled(false), planted again by setEnabled(true).
 */
private val pausedTrees = mutableListOf<Timber.Tree>()

/**
 * Pauses or resumes logging, so the log files do not change while they are zipped.
 */
@Synchronized
fun setEnabled(enabled: Boolean) {
    if (enabled) {
        if (pausedTrees.isNotEmpty()) {
            Timber.plant(*pausedTrees.toTypedArray())
            pausedTrees.clear()
        }
    } else {
        pausedTrees.addAll(Timber.forest())
        Timber.uprootAll()
    }
}

fun logError(message: String) {
    Timber.e(message)
}
