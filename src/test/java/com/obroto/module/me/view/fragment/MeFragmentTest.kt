/*
 * Hosts MeFragment in a plain AppCompatActivity under Robolectric and checks its header,
 * navigation and logout against StubServer. Each test resets the server and signs in its own
 * phone. It then adds the fragment with commitNow, so the views exist before the first assertion.
 * Logout goes through the fragment's confirm dialog. It is checked in three places: the app's
 * login state, the header the fragment redraws, and the server's answer for the old token.
 */
package com.obroto.module.me.view.fragment

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.module.login.view.activity.LoginActivity
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.clickInDialog
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import com.obroto.module.me.text
import com.obroto.module.me.view.activity.setting.AboutUsActivity
import com.obroto.module.me.view.activity.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    /** The header shows the account with the phone masked until revealed; the rows open their screens; logout ends the session. */
    @Test
    fun meTabShowsTheAccountAndLogsOut() {
        StubServer.start().reset()
        val token = meLogin("13900000061")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so the findViewById calls that follow
        // find its views.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment()).commitNow()
        assertEquals("用户0061", host.text(R.id.mTvName))
        val masked = host.text(R.id.mTvPhone)
        assertFalse(masked.contains("13900000061"))
        // Checking the box swaps the masked number for the full phone, and unchecking brings back
        // exactly the masked text saved above.
        host.findViewById<CheckBox>(R.id.mCbPhone)!!.isChecked = true
        assertEquals("13900000061", host.text(R.id.mTvPhone))
        host.findViewById<CheckBox>(R.id.mCbPhone)!!.isChecked = false
        assertEquals(masked, host.text(R.id.mTvPhone))

        host.click(R.id.mClSetup)
        assertEquals(SettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.click(R.id.mClAbout)
        assertEquals(AboutUsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Logout asks for confirmation first; the test confirms in the dialog, then waits for a
        // toast before checking its text.
        host.click(R.id.mTvLogout)
        clickInDialog(R.id.mTvConfirm)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        assertFalse(App.instance.isLogin())
        assertEquals("立即登录", host.text(R.id.mTvName))
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // Logout also ends the session on the server: the old token now gets -99 instead of the 0
        // a live session gets.
        assertEquals(-99, serverGet("user/master", token)["code"].asInt)
    }

    /** A user in arrears sees the tip; after logout the header shows no one's arrears. */
    @Test
    fun loggingOutHidesTheArrearTip() {
        StubServer.start().reset()
        meLogin("13900000062")
        // The arrear is set on the cached user info before the fragment is built, so the fragment
        // reads it when it first draws the header.
        App.instance.userInfo!!.arrear = 12.5
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment()).commitNow()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.mLlArrearTip)!!.visibility)

        host.click(R.id.mTvLogout)
        clickInDialog(R.id.mTvConfirm)
        // Waits for the header to redraw as logged out; the tip must then be hidden rather than
        // left over from the previous user.
        idleUntil { host.text(R.id.mTvName) == "立即登录" }
        assertEquals("立即登录", host.text(R.id.mTvName))
        assertEquals(View.GONE, host.findViewById<View>(R.id.mLlArrearTip)!!.visibility)
    }
}
