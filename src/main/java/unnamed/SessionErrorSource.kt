package unnamed

import kotlinx.coroutines.flow.SharedFlow

/**
 * The session the API calls run in, and the failures they report.
 */
interface SessionErrorSource {
    /**
     * Points later calls at url and signs them with authToken; a null token sends none.
     */
    fun updateSession(url: String, authToken: String?)

    fun getCriticalErrors(): SharedFlow<CriticalErrorData>

    fun getErrors(): SharedFlow<ErrorLogModel>
}
