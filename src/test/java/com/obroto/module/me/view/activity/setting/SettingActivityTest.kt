/*
 * Exercises the settings area with Robolectric against StubServer: the settings rows and the
 * screens they start, nickname editing, the merchant-contact phone lookup, the two-step account
 * cancellation, the about screen and the test-only row. Each test resets the server and signs in
 * one fixed phone. It keeps the token so that serverGet can read the server's own record of the
 * account afterwards. A started screen is checked through the intent Robolectric records. Where
 * the flow goes on, that intent is used to build the next activity.
 */
package com.obroto.module.me.view.activity.setting

import android.content.Intent
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.module.login.view.activity.LoginActivity
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.clickInDialog
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import com.obroto.module.me.text
import com.obroto.module.me.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SettingActivityTest {
    /**
     * The expected default name ends in this phone's last four digits, so changing the phone
     * changes the name the first test expects.
     */
    private val phone = "13900000011"
    /**
     * Kept from meLogin so serverGet can query the server with this token even after the app has
     * logged out.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        StubServer.start().reset()
        token = meLogin(phone)
    }

    @Test
    fun settingsShowTheAccountAndOpenTheirScreens() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("用户0011", settings.text(R.id.mTvName))
        // Each row is clicked in turn; nextStartedActivity consumes the recorded intent, so each
        // assertion sees only the intent that row just started.
        for ((row, screen) in listOf(R.id.mClName to ModifyNameActivity::class.java, R.id.mClPhone to ModifyPhoneActivity::class.java,
                R.id.mClLogout to CancelAccountActivity::class.java, R.id.mClRecommend to RecommendSettingActivity::class.java)) {
            settings.click(row)
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
    }

    /** Settings → nickname: the server keeps the new name and the settings row shows it. */
    @Test
    fun nicknameIsSavedAndShown() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.click(R.id.mClName)
        // The edit screen is built from the intent the settings screen started, and the settings
        // activity stays alive so it can be checked after the edit finishes.
        val edit = Robolectric.buildActivity(ModifyNameActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // An empty name brings its toast at once, with no wait before the assertion.
        edit.type(R.id.mEtName, "")
        edit.click(R.id.mTvSave)
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        edit.type(R.id.mEtName, "小明")
        edit.click(R.id.mTvSave)
        idleUntil { edit.isFinishing }
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast())
        // The settings row updates asynchronously after the edit closes, so the test waits for the
        // new name before checking the row and the account name the server stores.
        idleUntil { settings.text(R.id.mTvName) == "小明" }
        assertEquals("小明", settings.text(R.id.mTvName))
        assertEquals("小明", serverGet("user/master", token).getAsJsonObject("data").getAsJsonObject("account")["name"].asString)
    }

    @Test
    fun merchantContactLookupListsTheServersAnswer() {
        val screen = Robolectric.buildActivity(ModifyPhoneActivity::class.java).setup().get()
        // Seven digits fail the phone-number check, and the search shows the format toast.
        screen.type(R.id.mEtpPhone, "1390000")
        screen.click(R.id.mIvSearch)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.mEtpPhone, phone)
        screen.click(R.id.mIvSearch)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvEp)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out by hand so that child 0 exists and its balance text
        // can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("余额：0元", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.mTvBalance)!!.text.toString())
    }

    /** Step 1 asks the server, step 2 sends the captcha for an SMS code; the account goes only with that code. */
    @Test
    fun cancelAccountTakesTwoStepsAndTheRightSmsCode() {
        val first = Robolectric.buildActivity(CancelAccountActivity::class.java).setup().get()
        first.click(R.id.mTvSubmit)
        // The confirm dialog comes only after step one's reply, so the test waits until the latest
        // dialog carries the confirm button.
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.mTvConfirm) != null }
        clickInDialog(R.id.mTvConfirm)
        val next = shadowOf(first).nextStartedActivity
        assertEquals(CancelAccountBySmsActivity::class.java.name, next.component!!.className)

        val sms = Robolectric.buildActivity(CancelAccountBySmsActivity::class.java, next).setup().get()
        // The captcha address is read before each attempt; sendSms later types the code
        // StubServer.captchaOf reports for the screen's seed.
        URL(sms.captcha).readBytes()
        // A wrong image code brings the image-code error toast.
        sms.type(R.id.mEtImgCode, "0000")
        sms.click(R.id.mTvSmsCode)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast())

        // A successful send reads a fresh captcha, types the right code for the current seed and
        // waits for the sent toast.
        fun sendSms() {
            URL(sms.captcha).readBytes()
            sms.type(R.id.mEtImgCode, StubServer.captchaOf(sms.seed.toString())!!)
            sms.click(R.id.mTvSmsCode)
            idleUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        }
        // Types the SMS code, confirms the dialog and waits for the given toast, so the two calls
        // below differ only in code and expected answer.
        fun submit(code: String, answer: String) {
            sms.type(R.id.mEtSmsCode, code)
            sms.click(R.id.mTvSubmit)
            clickInDialog(R.id.mTvConfirm)
            idleUntil { ShadowToast.getTextOfLatestToast() == answer }
            assertEquals(answer, ShadowToast.getTextOfLatestToast())
        }
        sendSms()
        submit("000000", "短信验证码错误")
        // After a wrong SMS code the account survives: the app stays logged in and the server
        // still answers code 0 for the token.
        assertTrue(App.instance.isLogin())
        assertEquals(0, serverGet("user/master", token)["code"].asInt)

        // Cancelling the timer and calling onFinish ends the resend countdown at once, so a second
        // code can be requested without waiting out the timer.
        sms.countDownTimer?.cancel(); sms.onFinish()
        sendSms()
        // StubServer.smsCodeOf gives the code sent to this phone, which is the only one that
        // completes the cancellation.
        submit(StubServer.smsCodeOf(phone)!!, "注销成功")
        assertFalse(App.instance.isLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(sms).nextStartedActivity.component!!.className)
        // The same token no longer gets code 0; the test expects -99, as MeFragmentTest does after
        // logout.
        assertEquals(-99, serverGet("user/master", token)["code"].asInt)
    }

    @Test
    fun aboutShowsVersionAndOpensTheOnlineChat() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertTrue(about.text(R.id.mTvVersion).startsWith("版本号 "))
        about.click(R.id.mLlService)
        idleUntil { shadowOf(about).peekNextStartedActivity() != null }
        val chat: Intent = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, chat.component!!.className)
        // The chat address is found among the extras by value rather than by key, and it must
        // carry a ticket parameter.
        assertTrue(chat.extras!!.keySet().any { "${chat.extras!!.get(it)}".contains("ticket=ticket-") })
    }

    @Test
    fun testRowShowsOnlyOutsideTheLiveService() {
        val live = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(android.view.View.GONE, live.findViewById<android.view.View>(R.id.mClTest)!!.visibility)
        // Setting the environment code to act makes a new SettingActivity show the test row;
        // finally resets the code so other tests do not run in that environment.
        config.ApiConfig.setEnvCode("act")
        try {
            val test = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            assertEquals(android.view.View.VISIBLE, test.findViewById<android.view.View>(R.id.mClTest)!!.visibility)
            test.click(R.id.mClTest)
            assertEquals(TestActivity::class.java.name, shadowOf(test).nextStartedActivity.component!!.className)
        } finally {
            config.ApiConfig.setEnvCode("")
        }
    }
}
