/*
 * Exercises the JavaScript bridge that WebActivity attaches to its WebView when started with
 * jsBridge = true. Each test starts the activity through WebActivity.start and replays the started
 * intent into a Robolectric controller. It then pulls the WebAppInterface registered under
 * WebActivity.JS_NAME and calls its methods as page script would. Each test ends by tearing its
 * controller down.
 */
package com.obroto.lib.common.interfaces

import android.os.Looper
import android.webkit.WebView
import com.jalralix.android.MainActivity
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebAppInterfaceTest {
    @Test
    fun pageAskingForTheBridgeGetsTokenAndScoreAndOpensTheHome() {
        val app = App.instance
        app.loginData = LoginData().apply { al = LoginInfo().apply { uid = "u1"; token = "t1" } }
        WebActivity.start(app, "积分任务", "about:blank", jsBridge = true)
        // WebActivity.start only records an intent on the application; building from that intent
        // is what creates the screen.
        val controller = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val web = controller.get().findViewById<WebView>(R.id.mPWeb)!!
        val bridge = shadowOf(web).getJavascriptInterface(WebActivity.JS_NAME) as WebAppInterface

        val answer = bridge.sendScoreAndToken()
        // The answer doubles as the failure message, so a mismatch shows the whole JSON.
        assertTrue(answer, answer.contains("\"token\":\"t1\""))
        assertEquals("{\"hasAd\":false}", bridge.getAdvertising())
        // Page 3, with empty JSON arguments, leads to MainActivity.
        bridge.jumpPage(3, "{}")
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun everyStickySubscriberOfATagHearsEachScoreUpdate() {
        val app = App.instance
        WebActivity.start(app, "积分任务", "about:blank", jsBridge = true)
        val controller = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val web = controller.get().findViewById<WebView>(R.id.mPWeb)!!
        val bridge = shadowOf(web).getJavascriptInterface(WebActivity.JS_NAME) as WebAppInterface
        val heard = mutableListOf<String>()
        // Both observers share the same key and tag and are registered in this order.
        listOf("score tab", "score list").forEach { who ->
            bus.EventBus.withSticky("H5_REFRESH_SCORE_DATA", "score").observe(controller.get()) { heard += who }
        }

        // Idling after each call delivers that update before the next call, so each round records
        // both observers in registration order.
        repeat(2) {
            bridge.updateScore()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("score tab", "score list", "score tab", "score list"), heard)
        controller.pause().stop().destroy()
    }
}
