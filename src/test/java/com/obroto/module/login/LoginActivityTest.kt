/*
 * Signs in through LoginActivity's SMS path against StubServer. setUp resets the server, switches
 * to phone login, ticks the agreement and types the phone number. It reads the screen's private
 * seed and captcha address by reflection, fetches the image as a user seeing it would, and types
 * the captcha StubServer holds for that seed. It then sends the SMS and waits for both the code
 * and the success toast. Each test types a right or wrong SMS code, and only the right one logs
 * App in and moves to MainActivity.
 */
package com.obroto.module.login

import android.view.View
import android.widget.EditText
import com.jalralix.android.MainActivity
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.module.login.view.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val phone = "13900000002"
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        StubServer.start().reset()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(R.id.mTvPhoneLogin)
        activity.findViewById<View>(R.id.mCbAgreement)!!.performClick()
        type(R.id.mEtPhone, phone)
        // The user reads the captcha image the screen shows (its address carries the seed).
        val seed = LoginActivity::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(activity)
        val image = LoginActivity::class.java.getDeclaredField("captcha").apply { isAccessible = true }.get(activity) as String
        // The image is loaded before StubServer is asked for its answer, so the captcha is
        // requested the way the screen would request it.
        URL(image).readBytes()
        type(R.id.mEtImageCode, StubServer.captchaOf(seed.toString())!!)
        click(R.id.mTvSendSms)
        // The stored code and the toast may arrive at different times, so the wait covers both.
        idleUntil { StubServer.smsCodeOf(phone) != null && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast())
    }

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    @Test
    fun smsLoginSignsInAndGoesToMain() {
        type(R.id.mEtSmsCode, StubServer.smsCodeOf(phone)!!)
        click(R.id.mTvLogin)
        // Finishing marks the end of the login flow; after it, App must report logged in and
        // MainActivity must have been started.
        idleUntil { activity.isFinishing }
        assertTrue(App.instance.isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongSmsCodeShowsServerMessage() {
        type(R.id.mEtSmsCode, "000000")
        click(R.id.mTvLogin)
        // Waits until a new toast replaces the send-success one, which means the server's answer
        // has arrived.
        idleUntil { ShadowToast.getTextOfLatestToast() != "验证码发送成功" }
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast())
        // A rejected code leaves the user logged out and the screen open.
        assertTrue(!App.instance.isLoggedIn() && !activity.isFinishing)
    }
}
