package unnamed

import timber.log.Timber

/**
 * Reports a failure that was caught and handled, so it still shows in the logs.
 */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }
}
