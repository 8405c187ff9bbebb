package com.torranix.data.api

import com.torranix.core.tools.ConstantsJni
import com.torranix.domain.model.remote.WLUnauthorizedException

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import unnamed.CriticalError
import unnamed.CriticalErrorFactory
import unnamed.ErrorLog
import unnamed.ErrorLogFactory
import unnamed.SessionErrorSource
import unnamed.da1
import unnamed.kg1
import unnamed.p43

/**
 * Points requests at the session base URL, adds the token, and turns failed responses into events
 * on two flows.
 */
class ServiceInterceptor(
    private val coroutineScope: CoroutineScope,
    private val constantsJni: ConstantsJni,
) : kg1, SessionErrorSource {
    /**
     * Starts on userUrl1, which the check below treats as logged out until updateSession sets
     * another URL.
     */
    private var baseUrl = constantsJni.userUrl1()
    private var authToken: String? = null

    private val errorFlow = MutableSharedFlow<ErrorLog>()
    private val criticalErrorFlow = MutableSharedFlow<CriticalError>()

    override fun a(chain: kg1.a): p43 {
        val originalRequest = chain.d()
        // While the base URL is either preset URL, every request except the login is refused
        // before any network call.
        if (
            !originalRequest.j().toString().contains("secure_login.php") &&
            (baseUrl == constantsJni.userUrl1() ||
                    baseUrl == constantsJni.userUrl2())
        ) {
            val e = WLUnauthorizedException("User is logged out!")
            onError(ErrorLogFactory.fromException(e))

            throw e
        }

        val requestBuilder = originalRequest.h()
        val httpUrl = da1.l.f(baseUrl)
        // When parsing yields null, the request goes out unchanged and without the Authorization
        // header.
        if (httpUrl != null) {
            // Point the request at the session's scheme, host and port
            requestBuilder
                .i(
                    originalRequest.j().k()
                        .s(httpUrl.s())
                        .n(httpUrl.o())
                        .h(httpUrl.i())
                        .c()
                )
                .a("Type", "close")
            authToken?.let {
                requestBuilder
                    .a("Authorization", it)
                    .e(originalRequest.g(), originalRequest.a())
            }
        }

        val request = requestBuilder.b()

        try {
            return chain.a(request).apply {
                // When A() is true, the response is returned with no event.
                if (A()) {
                    return@apply
                }

                when (this.j()) {
                    401 -> {
                        val e = WLUnauthorizedException(
                            "Server response code 401"
                        )
                        when {
                            // A 401 from the login itself is thrown without an error event, so
                            // failed sign-ins don't raise a session error.
                            request.j().toString().contains("secure_login.php") -> {
                                throw e
                            }

                            else -> {
                                onError(ErrorLogFactory.fromException(e))
                                throw e
                            }
                        }
                    }

                    // Only 500 and 404 go to the critical flow; every other code goes to the error
                    // flow.
                    500, 404 -> onCriticalError(CriticalErrorFactory.fromResponse(this))
                    else -> onError(ErrorLogFactory.fromResponse(this))
                }
            }
        } catch (e: IOException) {
            // Only truncated-stream failures are logged, but every IOException is rethrown.
            if (e.localizedMessage?.startsWith("unexpected end of stream") == true) {
                onError(ErrorLogFactory.fromFailedRequest(request, e))
            }

            throw e
        }
    }

    override fun updateSession(url: String, authToken: String?) {
        this.baseUrl = url
        this.authToken = authToken
    }

    override fun getCriticalErrors(): SharedFlow<CriticalError> {
        return criticalErrorFlow
    }

    override fun getErrors(): SharedFlow<ErrorLog> {
        return errorFlow
    }

    /**
     * Emits on the scope so the interceptor thread never suspends. With no collectors and no
     * replay, the event is dropped.
     */
    fun onError(errorLog: ErrorLog) {
        coroutineScope.launch {
            errorFlow.emit(errorLog)
        }
    }

    fun onCriticalError(error: CriticalError) {
        coroutineScope.launch {
            criticalErrorFlow.emit(error)
        }
    }
}
