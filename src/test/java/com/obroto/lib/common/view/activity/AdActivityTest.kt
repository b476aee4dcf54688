/*
 * Opens AdActivity for ad id ad1 as a user logged in against StubServer, and checks that the
 * screen shows the ad the server returns. The server is started and reset first, then
 * serverLogin's token goes into the login data before the screen is built.
 */
package com.obroto.lib.common.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {
    @Test
    fun adArticleShowsTheServersAd() {
        StubServer.start().reset()
        val token = serverLogin("13800000004")
        App.instance.loginData = LoginData().apply { al = LoginInfo().apply { uid = "u1"; this.token = token } }
        // The ad id travels under INTENT_DATA_KEY.
        val intent = Intent(App.instance, AdActivity::class.java).putExtra("INTENT_DATA_KEY", "ad1")
        val controller = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        val title = controller.get().findViewById<TextView>(R.id.mTvAdTitle)!!
        // The title fills in asynchronously, so the test waits until it is non-empty before
        // comparing.
        idleUntil { title.text.isNotEmpty() }
        assertEquals("洗衣八折", title.text.toString())
        // No images: no banner.
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.mCBAd)!!.visibility)
        controller.pause().stop().destroy()
    }
}
