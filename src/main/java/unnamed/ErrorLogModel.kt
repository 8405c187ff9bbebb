package unnamed

/**
 * A failed server call as the app keeps it (stored as ErrorLog, sent with misc/errors_v2). kind
 * says where it failed (HTTP, Network, Exception), status is the HTTP status or -1, and code
 * sorts it for handling, e.g. NETWORK_NOT_AUTHORISED_4xx; code is not stored.
 */
class ErrorLogModel(
    var id: Long = 0,
    var kind: String = "",
    var exceptionMessage: String = "",
    var error: String = "",
    var url: String = "",
    var type: String = "",
    var status: Int = 0,
    var userId: Long = 0,
    var datetime: String = "",
    var shouldUpdate: Boolean = false,
    var code: String = "",
) {
    override fun toString(): String {
        return "ErrorLogModel(id=$id, kind='$kind', exceptionMessage='$exceptionMessage', error='$error', " +
            "url='$url', type='$type', status=$status, userId=$userId, datetime='$datetime', " +
            "shouldUpdate=$shouldUpdate, code='$code')"
    }
}
