/*
 * Checks how CoroutineHttp turns the outcomes of a MainApi master call into HttpResult2 values,
 * using a MockWebServer whose URL becomes the base URL before each test. HTTP error statuses, a
 * server that is gone and a negative code in the body each become an Error; code 0 becomes a
 * Success. Code -99 also posts a LoginExpiredEvent on the EventBus.
 */
package com.obroto.lib.coremodel.http

import android.app.Application
import api.MainApi
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginExpiredEvent
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallAdapterErrorMappingTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        CoroutineHttp.getInstance().setBaseUrl(server.url("/").toString()).setClient(OkHttpClient())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * runBlocking makes each case a plain synchronous call that returns the mapped result.
     */
    private fun master(): HttpResult2<*> = runBlocking {
        CoroutineHttp.getInstance().request(MainApi::class.java) { master() }
    }

    @Test
    fun httpErrorNoNetworkAndNegativeCodesMapToErrors() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"statusCode":"500","statusMessage":"down"}"""))
        // A 500 with a JSON error body gives the fixed code 4337665 and takes its message from
        // statusMessage; a bare 502 gives 4337668 and an unreachable server 4337666.
        assertEquals(HttpResult2.Error<Any>(4337665, "down"), master())

        server.enqueue(MockResponse().setResponseCode(502))
        assertEquals(4337668, (master() as HttpResult2.Error<*>).code)

        // A 200 whose body has a negative code keeps the server's code and msg in the Error.
        server.enqueue(MockResponse().setBody("""{"code":-3,"msg":"no such device"}"""))
        val error = master() as HttpResult2.Error<*>
        assertEquals(-3 to "no such device", error.code to error.message)

        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"pltTotalScore":5}}"""))
        assertEquals(0, (master() as HttpResult2.Success<*>).code)

        // Shutting the server down mid-test makes the next call fail to connect.
        server.shutdown()
        assertEquals(4337666, (master() as HttpResult2.Error<*>).code)
    }

    @Test
    fun codeMinus99PostsTheReloginEvent() = runBlocking {
        val relogin = CompletableDeferred<LoginExpiredEvent>()
        // Collection starts before the request is made, so a listener is in place when the event
        // is posted.
        val job = EventBus.collect(GlobalScope, LoginExpiredEvent::class.java) { relogin.complete(it) }
        server.enqueue(MockResponse().setBody("""{"code":-99,"msg":"签名验证失败"}"""))
        assertEquals(-99, (master() as HttpResult2.Error<*>).code)
        // The wait is bounded at 5 seconds, so a missing event fails the test instead of hanging
        // it.
        withTimeout(5000) { relogin.await() }
        job.cancel()
    }
}
