/*
 * Runs a login and then a logout through ApiClient against a MockWebServer and checks the headers
 * of the two recorded requests. The login goes out without Authorization, and the logout carries
 * the token returned by the login, a fixed ApplicationType and a user-agent built from the id
 * passed to init. The server's URL is handed over through the api.base.url system property, which
 * is cleared after each test once the server is shut down.
 */
package com.obroto.lib.coremodel.http

import android.app.Application
import android.os.Looper
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.parm.LoginParm
import com.obroto.lib.coremodel.http.datasource.AuthDS
import com.obroto.lib.coremodel.http.vm.AuthVM
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRoundTripTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("api.base.url")
    }

    /**
     * Polls for up to 10 seconds, idling the main looper so LiveData posts are delivered, and
     * fails if read still returns null.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    @Test
    fun loginThenTheNextRequestCarriesTheToken() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"al":{"token":"tk-1","uid":"u1"}}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
        var loginData: LoginData? = null
        // The lambda reads loginData when called, so it yields null until the login result is
        // stored below and tk-1 afterwards.
        ApiClient.init("7") { loginData?.al?.token }

        val authVM = AuthVM(AuthDS())
        authVM.login(LoginParm(un = "13800000000", authCode = "1234"))
        val login = await { authVM.getLoginResult().value } as HttpResult.Success
        loginData = login.value.data

        authVM.logout()
        await { authVM.getLogoutResult().value }
        // MockWebServer returns requests in arrival order, so the first is the login and the
        // second the logout.
        val first = server.takeRequest()
        assertEquals("/user/login", first.path)
        assertNull(first.getHeader("Authorization"))
        val second = server.takeRequest()
        assertEquals("tk-1" to "1,1", second.getHeader("Authorization") to second.getHeader("ApplicationType"))
        // The user-agent ends with the 7 passed to ApiClient.init.
        assertEquals("Android_sampleapp_7", second.getHeader("user-agent"))
    }
}
