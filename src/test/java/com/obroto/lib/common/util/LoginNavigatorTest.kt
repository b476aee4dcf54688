/*
 * Checks where LoginNavigator and AdNavigator send the user: the activity class each helper
 * targets and the extras keys that target reads. It also checks that scheme links open through
 * ACTION_VIEW, and that nothing starts when no app handles the link. Started intents are read in
 * order from the application's shadow; next() consumes one intent and fails if its class differs.
 */
package com.obroto.lib.common.util

import android.app.Activity
import android.content.Intent
import com.obroto.lib.common.app.App
import com.obroto.lib.common.data.PushData
import com.obroto.lib.coremodel.data.bean.AddressInfo
import json.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginNavigatorTest {
    /**
     * Built per test instance, so each test gets a fresh host activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun next(cls: String): Intent {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Targets are named as strings and matched against the component's class name.
        assertEquals(cls, intent.component?.className)
        return intent
    }

    @Test
    fun eachScreenGetsTheExtrasItReads() {
        // The PushData reaches MainActivity as JSON under OBJECT_KEY.
        LoginNavigator.navigate(activity, 0, PushData("p1", "t", "c", "2"), "scene")
        val push = next("com.jalralix.android.MainActivity").getStringExtra("OBJECT_KEY")
        assertEquals("p1", JsonUtil.fromJson(push, PushData::class.java)?.id)

        LoginNavigator.toDevice(activity, "d1", 2, false)
        next("com.obroto.module.device.view.activity.NavDeviceActivity").run {
            assertEquals("d1", getStringExtra("ID_KEY"))
            // The defaults -1 and true would pass if the extras were missing, so the values 2 and
            // false prove the extras were written.
            assertEquals(2, getIntExtra("POSITION_KEY", -1))
            assertFalse(getBooleanExtra("INTENT_DATA_KEY", true))
        }

        // Type 1 binds a card code on ModifyCardActivity and sets no ID_KEY; type 2 treats the
        // value as an id and opens the wallet.
        LoginNavigator.toCardBind(activity, "C123", 1)
        next("com.obroto.module.me.view.activity.cardbag.ModifyCardActivity").run {
            assertEquals("C123", getStringExtra("INTENT_DATA_KEY"))
            assertNull(getStringExtra("ID_KEY"))
        }
        LoginNavigator.toCardBind(activity, "ep1", 2)
        assertEquals("ep1", next("com.obroto.module.wallet.view.activity.MyWalletActivity").getStringExtra("ID_KEY"))

        // The address travels as JSON under OBJECT_KEY, while the name goes under INTENT_DATA_KEY.
        LoginNavigator.toCustomerService(activity, id = "d1", phone = "138", name = "Shop", addr = AddressInfo(city = "X"))
        next("com.obroto.module.me.view.activity.qa.CustomerActivity").run {
            assertEquals("138", getStringExtra("PHONE_KEY"))
            assertEquals("Shop", getStringExtra("INTENT_DATA_KEY"))
            assertEquals("X", JsonUtil.fromJson(getStringExtra("OBJECT_KEY"), AddressInfo::class.java)?.city)
        }
    }

    @Test
    fun loggedOutChecksGoToLoginAndLinksOpenByScheme() {
        // Logging out first makes checkLogin route to LoginActivity.
        App.instance.logout()
        LoginNavigator.checkLogin(activity)
        next("com.obroto.module.login.view.activity.LoginActivity")

        LoginNavigator.openUrl(activity, "ilife798://CleaningActivity")
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("ilife798://CleaningActivity", view.dataString)

        val url = "https://h5.example/card?ticket="
        // isLocal accepts a link ending in "ticket=" and rejects the same link without it.
        assertTrue(AdNavigator.isLocal(url))
        assertFalse(AdNavigator.isLocal("https://h5.example/card"))
        AdNavigator.open(activity, "a1", url, "Card", token = "T9")
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The token is appended after "ticket="; the test looks for the full link under any extras
        // key.
        assertTrue(web.extras!!.keySet().any { web.extras!!.get(it) == "https://h5.example/card?ticket=T9" })
    }

    @Test
    fun aLinkNoInstalledAppOpensIsLeftUnopened() {
        // With checkActivities(true), starting an intent nothing resolves throws
        // ActivityNotFoundException. openUrl must therefore handle that case without starting
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        LoginNavigator.openUrl(activity, "alipays://platformapi/startapp?appId=20000067")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
