package unnamed

import timber.log.Timber

/**
 * Writes a debug line to the app's log.
 */
fun debug(message: String) {
    Timber.d(message)
}
