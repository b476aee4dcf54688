/*
 * Holds openDevice, the helper that opens a device as a user would and that other tests in this
 * package call, and a test that the lease page shows the server's balance and expiry and that
 * following the device is saved on the server. openDevice builds NavDeviceActivity with the id,
 * waits for the screen it starts, and builds that screen from the same intent.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.content.Intent
import com.jalralix.android.idleUntil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.coremodel.data.enums.LeaseMode
import com.obroto.module.device.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import com.obroto.module.me.text
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Opens device [id] as the user does (NavDeviceActivity loads it and routes by type); returns the detail screen. */
fun openDevice(id: String): Activity {
    val nav = Robolectric.buildActivity(NavDeviceActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NavDeviceActivity::class.java).putExtra("ID_KEY", id)).setup().get()
    idleUntil { shadowOf(nav).peekNextStartedActivity() != null }
    val intent = shadowOf(nav).nextStartedActivity
    // The class name comes from the started intent, so whatever detail screen NavDeviceActivity
    // routes to is built by reflection with that intent's extras.
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(screen, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class DeviceLeaseDetailActivityTest {
    @Before
    fun setUp() {
        StubServer.start().reset()
    }

    @Test
    fun theLeaseShowsTheServersBalanceAndExpiryAndFollowingIsKeptOnTheServer() {
        val token = meLogin("13900000061")
        // Five days in milliseconds, 5 × 24 × 3600 × 1000 = 432,000,000, added to now.
        val expiry = System.currentTimeMillis() + 5L * 24 * 3600 * 1000
        StubServer.addDevice("l1", "租赁柜", 2)
        StubServer.setLease("l1", LeaseMode.BY_CASH_DAYS, 12.5, expiry)
        val page = openDevice("l1")
        assertEquals(DeviceLeaseDetailActivity::class.java, page.javaClass)
        assertEquals("12.5", page.text(R.id.mTvBalance))
        assertEquals("截止日期：" + TimeUtil.formatDate(expiry), page.text(R.id.mTvMsg))

        // The follow request is asynchronous, so the label is awaited before the server is
        // checked.
        page.click(R.id.mLlSimpleFollow)
        idleUntil { page.text(R.id.mTvSimpleFollow) == "已收藏" }
        assertEquals("已收藏", page.text(R.id.mTvSimpleFollow))
        val favos = serverGet("user/master", token).getAsJsonObject("data").getAsJsonArray("favos")
        // single() fails unless exactly one followed device is stored, so a duplicate entry fails
        // the test as well.
        assertEquals("l1", favos.single().asJsonObject["id"].asString)
    }
}
