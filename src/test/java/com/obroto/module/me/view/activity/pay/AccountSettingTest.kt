/*
 * Saves a payee account through the account setting screen against StubServer, passing both
 * verification steps. The image code is taken from the stub by the seed in the screen's captcha
 * address, and the SMS code by phone. The saved name and account are then read from the server
 * account's "cas" object.
 */
package com.obroto.module.me.view.activity.pay

import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.CollectingAccountSettingInfo
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.lib.coremodel.data.enums.PaymentMethod
import com.obroto.module.me.clickInDialog
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {
    @get:Rule
    val screens = ServerScreens()

    @Test
    fun thePayeeAccountIsSavedOnTheServerWithTheSmsCode() {
        val phone = "13800000031"
        val token = meLogin(phone)
        // Sets the local user, with the same phone as the login and a payee method of ALIPAY,
        // before the screen opens.
        App.instance.userInfo = UserInfo(phone = phone,
            accountSettingInfo = CollectingAccountSettingInfo(type = PaymentMethod.ALIPAY.value))
        val screen = screens.open(AccountSettingActivity::class.java)
        screen.binding.mEtName.setText("张三")
        screen.binding.mEtAccount.setText("zhangsan@example.com")
        // The image the screen shows (its captcha address is private to it).
        val captcha = AccountSettingActivity::class.java.getDeclaredField("mCaptcha").apply { isAccessible = true }.get(screen) as String
        // Requests the image at that address before asking the stub for its code.
        URL(captcha).readBytes()
        // The regex takes the seed value up to the next "&"; for "...?seed=ab12&w=1" it gives
        // "ab12".
        screen.binding.mEtImgCode.setText(StubServer.captchaOf(Regex("seed=([^&]+)").find(captcha)!!.groupValues[1]))
        screen.binding.mTvSmsCode.performClick()
        // The success toast marks that the SMS code was sent, so the stub now holds one for this
        // phone.
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }

        screen.binding.mEtSmsCode.setText(StubServer.smsCodeOf(phone))
        screen.binding.mTvSubmit.performClick()
        // Submit opens a confirm dialog, and the save goes ahead only after its confirm is
        // clicked.
        clickInDialog(com.obroto.lib.common.R.id.mTvConfirm)
        idleUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        val saved = serverGet("user/master", token).getAsJsonObject("data").getAsJsonObject("account").getAsJsonObject("cas")
        // pkPn holds the typed account and pkName the typed name.
        assertEquals("zhangsan@example.com", saved["pkPn"].asString)
        assertEquals("张三", saved["pkName"].asString)
    }
}
