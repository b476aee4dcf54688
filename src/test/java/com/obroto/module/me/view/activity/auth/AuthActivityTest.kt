/*
 * Drives the door-lock authentication screen end to end against StubServer. It logs a user in,
 * seeds the cached device with its enterprise, and opens AuthActivity with the door-lock auth
 * type. It then checks which fields show, the empty-field toasts in order, the next screen, and
 * the real-name record the server stored.
 */
package com.obroto.module.me.view.activity.auth

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.jalralix.android.idleUntil
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.enums.AuthType
import com.obroto.module.me.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import com.obroto.module.me.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    /** The form asks for what the enterprise's settings name (name and number here), sends it and opens the door-lock success page. */
    @Test
    fun doorLockAuthAsksTheEnterprisesFieldsAndSubmits() {
        // start().reset() gives this run an empty server, so the login and the stored record come
        // only from this test.
        StubServer.start().reset()
        val token = meLogin("13900000021")
        // The cached device carries enterprise id "1", which the stored record's ep id must match
        // at the end.
        App.instance.deviceCache.deviceInfo =
            Gson().fromJson("""{"id":"d1","name":"1号楼门禁","ep":{"id":"1","name":"第一校区"}}""", DeviceInfo::class.java)
        val intent = Intent(App.instance, AuthActivity::class.java).putExtra(LoginNavigator.INTENT_DATA_KEY, AuthType.DOOR_LOCK.type)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        // The root turns visible only once the screen has applied its field settings; reading
        // field visibility before that would check the initial layout.
        idleUntil { auth.findViewById<View>(R.id.mLlRoot)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.mLlName)!!.visibility)
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.mLlNumber)!!.visibility)
        assertEquals(View.GONE, auth.findViewById<View>(R.id.mLlIdCard)!!.visibility)

        // Validation runs in field order: the first click stops at the empty name, the second at
        // the empty number, so filling one field at a time shows each rule in turn.
        auth.click(R.id.mTvSubmit)
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast())
        auth.type(R.id.mTvName, "张三")
        auth.click(R.id.mTvSubmit)
        assertEquals("学号不能为空", ShadowToast.getTextOfLatestToast())
        auth.type(R.id.mTvNumber, "2024001")
        auth.click(R.id.mTvSubmit)
        // The screen finishes only after a successful submit, so isFinishing marks that the server
        // call returned.
        idleUntil { auth.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertEquals(DoorLockAuthSuccessActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        // Reads the account back with the same token, so the asserts check what the server stored
        // rather than what the screen showed.
        val real = serverGet("user/master", token).getAsJsonObject("data").getAsJsonObject("account").getAsJsonObject("real")
        assertEquals("2024001", real["stuNum"].asString)
        assertEquals("1", real.getAsJsonObject("ep")["id"].asString)
    }
}
