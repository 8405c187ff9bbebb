/*
 * Exercises ServiceInterceptor on its own, installed in a plain OkHttpClient under a bare
 * Application with no app Koin context. Each test makes a synchronous call to the server started
 * by TestHost at constants.userUrl1(). It then checks whether the interceptor throws
 * WLUnauthorizedException or lets the request reach the server.
 */
package com.torranix.data.api

import android.app.Application
import com.torranix.core.tools.ConstantsJni
import com.torranix.domain.model.remote.WLUnauthorizedException
import com.torranix.driverapp.TestHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session rules every call to the company's server goes through (the server stand-in here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceInterceptorTest {

    private lateinit var constants: ConstantsJni
    private lateinit var interceptor: ServiceInterceptor
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        TestHost.loadNativeLibraries()
        TestHost.startServer()
        constants = ConstantsJni()
        // Dispatchers.Unconfined runs any coroutine the interceptor launches on the calling thread
        // until its first suspension.
        interceptor = ServiceInterceptor(CoroutineScope(Dispatchers.Unconfined), constants)
        client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    /**
     * Joins userUrl1 with a relative path and runs the call synchronously, so an exception thrown
     * by the interceptor reaches the test.
     */
    private fun get(path: String) =
        client.newCall(Request.Builder().url(constants.userUrl1() + path).build()).execute()

    @Test
    fun callWhileLoggedOutIsRefusedBeforeTheNetwork() {
        // No session was set, so the call is refused before any request goes out.
        assertThrows(WLUnauthorizedException::class.java) {
            get("mobile_apps/driver_app/api/registries/services")
        }
    }

    @Test
    fun sessionWithAnUnknownTokenGetsTheUnauthorisedPath() {
        // The session now has a URL and a token, so the refusal below must come from the token
        // being unknown.
        interceptor.updateSession(constants.userUrl1() + "driver/", "not-a-token")

        assertThrows(WLUnauthorizedException::class.java) {
            get("mobile_apps/driver_app/api/registries/services")
        }
    }

    @Test
    fun loginIsLetThroughWhileLoggedOut() {
        // The login itself passes the logged-out check; the server answers it (here: a bad body).
        val response = client.newCall(
            Request.Builder().url(constants.userUrl1() + "secure_login.php")
                .post(okhttp3.RequestBody.create(null, ByteArray(0))).build()
        ).execute()

        // Any 4xx answer counts: the empty body is rejected by the server, which shows the request
        // got past the interceptor.
        assertTrue(response.code in 400..499)
    }
}
