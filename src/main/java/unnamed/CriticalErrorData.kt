package unnamed

/**
 * A call the server could not serve (404 or 500), kept until it has been reported. The driver is
 * filled in when it is stored.
 */
class CriticalErrorData(
    var id: Long = 0,
    var url: String = "",
    var message: String = "",
    var payload: String = "",
    var code: Int = 0,
    var driverId: Long = 0,
    var username: String = "",
    var date: String = "",
    var datetime: String = "",
) {
    override fun toString(): String {
        return "CriticalErrorData(id=$id, url='$url', message='$message', payload='$payload', code=$code, " +
            "driverId=$driverId, username='$username', date='$date', datetime='$datetime')"
    }
}
