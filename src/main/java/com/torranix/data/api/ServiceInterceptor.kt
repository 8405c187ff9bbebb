/*
 * OkHttp interceptor that sends each request to the scheme, host and port of the session URL given
 * to updateSession. It also adds a Type header and, when a token is present, an Authorization
 * header. While the session URL still equals one of the two ConstantsJni user URLs, which is also
 * the starting value, every request except secure_login.php is refused. Failed responses are
 * sorted: 401 closes the response and throws, 500 and 404 go to the critical-error flow, and the
 * rest go to the error flow. Events are emitted on the injected scope, so intercept never
 * suspends.
 */
package com.torranix.data.api

import com.torranix.core.tools.ConstantsJni
import com.torranix.domain.model.remote.WLUnauthorizedException

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.CriticalErrorData
import unnamed.CriticalErrorFactory
import unnamed.ErrorLogModel
import unnamed.ErrorLogFactory
import unnamed.SessionErrorSource

class ServiceInterceptor(
    private val coroutineScope: CoroutineScope,
    private val constantsJni: ConstantsJni,
) : Interceptor, SessionErrorSource {
    /**
     * Starts at userUrl1, which intercept treats as logged out until updateSession sets a
     * different URL.
     */
    private var baseUrl = constantsJni.userUrl1()
    private var authToken: String? = null

    /**
     * Neither flow replays values, so events emitted before anyone collects are lost.
     */
    private val errorFlow = MutableSharedFlow<ErrorLogModel>()
    private val criticalErrorFlow = MutableSharedFlow<CriticalErrorData>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Both values are read under the same lock that updateSession takes, so a request never
        // pairs an old URL with a new token.
        val (baseUrl, authToken) = synchronized(this) { this.baseUrl to this.authToken }
        // For example, with baseUrl equal to userUrl2, a request to /orders throws here, while one
        // whose URL contains secure_login.php goes through.
        if (
            !originalRequest.url.toString().contains("secure_login.php") &&
            (baseUrl == constantsJni.userUrl1() ||
                    baseUrl == constantsJni.userUrl2())
        ) {
            val e = WLUnauthorizedException("User is logged out!")
            onError(ErrorLogFactory.fromException(e))

            throw e
        }

        val requestBuilder = originalRequest.newBuilder()
        val httpUrl = baseUrl.toHttpUrlOrNull()
        // If the session URL does not parse, the request is sent unchanged, with neither header.
        if (httpUrl != null) {
            // Point the request at the session's scheme, host and port
            requestBuilder
                .url(
                    originalRequest.url.newBuilder()
                        .scheme(httpUrl.scheme)
                        .host(httpUrl.host)
                        .port(httpUrl.port)
                        .build()
                )
                .addHeader("Type", "close")
            // Authorization is added only when a token is set; without one, the request carries
            // just the Type header.
            authToken?.let {
                requestBuilder
                    .addHeader("Authorization", it)
                    .method(originalRequest.method, originalRequest.body)
            }
        }

        val request = requestBuilder.build()

        try {
            return chain.proceed(request).apply {
                // When isSuccessful is true, the response is returned with no event.
                if (isSuccessful) {
                    return@apply
                }

                when (this.code) {
                    401 -> {
                        // The response is closed because it is never handed back to the caller
                        // once the exception is thrown.
                        close()
                        val e = WLUnauthorizedException(
                            "Server response code 401"
                        )
                        when {
                            // A 401 from the login call itself is thrown without an error event;
                            // every other 401 is logged first.
                            request.url.toString().contains("secure_login.php") -> {
                                throw e
                            }

                            else -> {
                                onError(ErrorLogFactory.fromException(e))
                                throw e
                            }
                        }
                    }

                    // For these codes the response is still returned to the caller after the event
                    // is emitted.
                    500, 404 -> onCriticalError(CriticalErrorFactory.fromResponse(this))
                    else -> onError(ErrorLogFactory.fromResponse(this))
                }
            }
        } catch (e: IOException) {
            // Only truncated-stream failures are reported, but every IOException is rethrown.
            if (e.localizedMessage?.startsWith("unexpected end of stream") == true) {
                onError(ErrorLogFactory.fromFailedRequest(request, e))
            }

            throw e
        }
    }

    /**
     * Locks the same monitor as the synchronized block in intercept.
     */
    @Synchronized
    override fun updateSession(url: String, authToken: String?) {
        this.baseUrl = url
        this.authToken = authToken
    }

    override fun getCriticalErrors(): SharedFlow<CriticalErrorData> {
        return criticalErrorFlow
    }

    override fun getErrors(): SharedFlow<ErrorLogModel> {
        return errorFlow
    }

    fun onError(errorLog: ErrorLogModel) {
        // Emitting in a launched coroutine keeps the OkHttp thread from waiting on collectors.
        coroutineScope.launch {
            errorFlow.emit(errorLog)
        }
    }

    fun onCriticalError(error: CriticalErrorData) {
        coroutineScope.launch {
            criticalErrorFlow.emit(error)
        }
    }
}
