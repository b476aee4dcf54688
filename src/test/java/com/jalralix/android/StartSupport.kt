package com.jalralix.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer

/** Runs the main looper until [done] holds (network answers arrive on other threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The started screen whose class name ends with [screen] (and that [match] accepts) among those [from] starts, waited
 * for; others it starts on the way are passed over.
 */
fun started(from: Activity, screen: String, match: (Intent) -> Boolean = { true }): Intent? {
    var opened: Intent? = null
    idleUntil {
        opened = generateSequence { shadowOf(from).nextStartedActivity }
            .firstOrNull { it.component?.className?.endsWith(screen) == true && match(it) }
        opened != null
    }
    return opened
}

/** Signs a phone in on the stand-in server as the login screen does (captcha, SMS, login); returns its token. */
fun serverLogin(phone: String): String {
    val http = OkHttpClient()
    val base = config.ApiConfig.baseUrl
    fun post(path: String, json: String) = http.newCall(Request.Builder().url(base + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
    http.newCall(Request.Builder().url(base + "captcha?seed=0.5").build()).execute().close()
    post("user/sms", """{"un":"$phone","authCode":"${StubServer.captchaOf("0.5")}","s":0.5}""")
    val answer = post("user/login", """{"un":"$phone","authCode":"${StubServer.smsCodeOf(phone)}"}""")
    return Regex("\"token\":\"(\\w+)\"").find(answer)!!.groupValues[1]
}

/**
 * Empties the app's event bus, as a new process starts with it. The bus is one object for the whole test JVM, while
 * Robolectric gives each test a new App and empties the main looper after it. A collector that an event had woken
 * (events are handed over on a worker thread) but whose turn on the main looper was dropped that way never takes the
 * event: the bus then holds it, and every later post of that class, for good (a post waits until every collector has
 * taken it), and hands the held event to each screen that subscribes later, in later tests too (a stale
 * PayPwdChangedEvent reaches the home tab before its master data, and the real one never does; a stale LoginExpiredEvent
 * logs the new user out). Sticky events and the collectors of screens that earlier tests left open would reach a later
 * test's screens as well.
 */
fun freshEventBus() {
    (EventBus::class.java.getDeclaredField("flows").apply { isAccessible = true }.get(EventBus) as MutableMap<*, *>).clear()
}

/**
 * What a test on the stand-in server starts from: a fresh event bus ([freshEventBus]), the server with no state, and the
 * app's coroutine requests (CoroutineHttp) pointed at it. App handed CoroutineHttp the server's address before the test
 * began: in a JVM's first test the server starts only here, on another port when another build holds the usual one.
 */
fun freshStart() {
    freshEventBus()
    StubServer.start().reset()
    CoroutineHttp.getInstance().setBaseUrl(config.ApiConfig.baseUrl)
}

/**
 * A test's screens on a fresh start ([freshStart]), and the screens the test opens here end after it (they collect the
 * event bus on their own main dispatcher, so none may outlive the test).
 */
class ServerScreens : ExternalResource() {
    private val started = mutableListOf<ActivityController<*>>()

    override fun before() = freshStart()

    override fun after() = started.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { started += it }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = build(cls, intent).setup().get()
}

/** Every text shown under [root]. */
fun texts(root: View?): List<String> = when (root) {
    is TextView -> listOf(root.text.toString())
    is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}
