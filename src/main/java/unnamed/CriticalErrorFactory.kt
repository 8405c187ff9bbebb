package unnamed

import okhttp3.Response
import okio.Buffer

/**
 * Builds the record of a call the server could not serve (404, 500). The payload is the request
 * body that was sent, so the report shows what the server failed on; the driver is filled in when
 * the record is stored.
 */
object CriticalErrorFactory {
    @JvmStatic
    fun fromResponse(response: Response): CriticalErrorData {
        val request = response.request
        val payload = try {
            request.body?.let { body ->
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readUtf8()
            } ?: ""
        } catch (e: Exception) {
            e.messageOrString()
        }
        val now = getNowIsoString()
        return CriticalErrorData(
            url = request.url.toString(),
            message = response.message,
            payload = payload,
            code = response.code,
            date = getTodayDate(),
            datetime = now,
        )
    }
}
