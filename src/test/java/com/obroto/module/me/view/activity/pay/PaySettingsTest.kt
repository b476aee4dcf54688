/*
 * Checks the global pay settings screen and a first trade password against the server behind
 * ServerUser. The sign label follows the server's sign state, read again on resume. Unsigning
 * through a confirm dialog is checked on both the label and the server's sign status. A first
 * trade password set on its screen must appear in the server's user record.
 */
package com.obroto.module.me.view.activity.pay

import android.view.View
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.module.wallet.ServerUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class PaySettingsTest {
    @get:Rule
    val screens = ServerScreens()

    @Test
    fun theSignStateIsTheServersAndUnsigningReachesIt() {
        val user = ServerUser("13800000005")
        // build(...).setup() keeps the controller so the screen can be paused and resumed later.
        val controller = screens.build(GlobalSettingActivity::class.java).setup()
        val settings = controller.get()
        idleUntil { settings.binding.tvSign.text.toString() == "无需签约" }   // campus 1 needs no agreement
        assertEquals("无需签约", settings.binding.tvSign.text.toString())

        // setSigned(20) marks sign type 20 signed on the server; pausing and resuming makes the
        // screen read the state again.
        StubServer.setSigned(20)
        controller.pause().resume()
        idleUntil { settings.binding.tvSign.text.toString() == "已签约" }
        assertEquals("已签约", settings.binding.tvSign.text.toString())

        settings.binding.clSign.performClick()
        // Clicking confirm in the latest dialog sends the unsign.
        ShadowDialog.getLatestDialog().findViewById<View>(com.obroto.lib.common.R.id.mTvConfirm)!!.performClick()
        idleUntil { settings.binding.tvSign.text.toString() == "未签约" }
        assertEquals("未签约", settings.binding.tvSign.text.toString())
        // The server now lists type 20 with status 0, the state the label shows as "未签约".
        assertTrue(user.get("sign/status").contains("\"type\":20,\"status\":0"))
    }

    @Test
    fun aFirstTradePasswordIsSetOnTheServer() {
        val user = ServerUser("13800000006")
        val screen = screens.open(PasswordSettingActivity::class.java)
        screen.binding.etOldCode.setText("246810")
        screen.binding.tvSubmit.performClick()
        // Waits on the server's user record rather than on the screen.
        idleUntil { user.get("user/master").contains("\"payPwd\":\"246810\"") }
        assertTrue(user.get("user/master").contains("\"payPwd\":\"246810\""))
    }
}
