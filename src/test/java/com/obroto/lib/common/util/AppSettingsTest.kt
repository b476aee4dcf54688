/*
 * Checks that login data and AppSettings values persist: a second App attached to the same base
 * context reads them back in onCreate, and logout clears them.
 */
package com.obroto.lib.common.util

import android.content.Context
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.LoginInfo
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    @Test
    fun loginAndSettingsSurviveANewAppAndLogoutClearsThem() {
        val app = App.instance
        app.loginData = LoginData().apply { al = LoginInfo().apply { uid = "u1"; token = "t1" } }
        AppSettings.appLaunchCount = 3
        AppSettings.setSelectedStore("""{"id":"s1"}""")
        // Ends the first App before its successor is created; the successor then takes over
        // App.instance.
        app.onTerminate()

        val restarted = App()
        // Application.attach is hidden from the SDK, so reflection gives the new App the same base
        // context and storage.
        ReflectionHelpers.callInstanceMethod<Any>(restarted, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        restarted.onCreate()
        assertSame(restarted, App.instance)
        assertTrue(restarted.isLogin())
        assertEquals("u1", restarted.getLoginData()?.al?.uid)
        assertEquals("t1", ApiConfig.token)
        assertEquals(3, AppSettings.appLaunchCount)
        // The value stored by setSelectedStore is read back through nearInfoJson.
        assertEquals("""{"id":"s1"}""", AppSettings.nearInfoJson)

        restarted.logout()
        assertFalse(restarted.isLogin())
        // Logout leaves userId as the empty string.
        assertEquals("", AppSettings.userId)
        restarted.onTerminate()
    }
}
