package unnamed

import com.torranix.domain.model.remote.WLUnauthorizedException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Builds the error records ServiceInterceptor reports. kind says where the failure came from and
 * code sorts it; userId is 0 until the record is stored for the signed-in driver.
 */
object ErrorLogFactory {
    const val CODE_NOT_AUTHORISED = "NETWORK_NOT_AUTHORISED_4xx"
    const val CODE_CLIENT_ERROR = "NETWORK_CLIENT_ERROR_4xx"
    const val CODE_SERVER_ERROR = "NETWORK_SERVER_ERROR_5xx"
    const val CODE_HTTP_ERROR = "NETWORK_HTTP_ERROR"
    const val CODE_IO_ERROR = "NETWORK_IO_ERROR"
    const val CODE_EXCEPTION = "EXCEPTION"

    /**
     * A refused or unauthorised call carries no response, so only the exception is recorded.
     */
    @JvmStatic
    fun fromException(e: Exception): ErrorLogModel {
        return ErrorLogModel(
            kind = "Exception",
            exceptionMessage = e.localizedMessage ?: e.toString(),
            error = e.javaClass.simpleName,
            url = "",
            type = "",
            status = -1,
            userId = 0L,
            datetime = getNowIsoString(),
            code = if (e is WLUnauthorizedException) CODE_NOT_AUTHORISED else CODE_EXCEPTION,
        )
    }

    /**
     * The body is read from a peeked copy, so the caller can still read the response.
     */
    @JvmStatic
    fun fromResponse(response: Response): ErrorLogModel {
        val body = try {
            response.peekBody(Long.MAX_VALUE).string()
        } catch (e: Exception) {
            "Exception in parsing body: $e; ${e.message}"
        }
        val status = response.code
        return ErrorLogModel(
            kind = "HTTP",
            exceptionMessage = response.message,
            error = body,
            url = response.request.url.toString(),
            type = response.request.method,
            status = status,
            userId = 0L,
            datetime = getNowIsoString(),
            code = when (status) {
                401, 403 -> CODE_NOT_AUTHORISED
                in 400..499 -> CODE_CLIENT_ERROR
                in 500..599 -> CODE_SERVER_ERROR
                else -> CODE_HTTP_ERROR
            },
        )
    }

    @JvmStatic
    fun fromFailedRequest(request: Request, e: IOException): ErrorLogModel {
        return ErrorLogModel(
            kind = "Network",
            exceptionMessage = e.localizedMessage ?: e.toString(),
            error = "IOException",
            url = request.url.toString(),
            type = request.method,
            status = -1,
            userId = 0L,
            datetime = getNowIsoString(),
            code = CODE_IO_ERROR,
        )
    }
}
