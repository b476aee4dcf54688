package com.jalralix.android

import android.content.Intent
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.ServerTimeUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginEvent
import com.obroto.lib.coremodel.bus.ScanPermissionEvent
import com.obroto.lib.coremodel.bus.ScanResultEvent
import com.obroto.lib.coremodel.bus.TaskTabEvent
import com.obroto.lib.coremodel.data.bean.LoginData
import dialog.PermissionRequestDialog
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.time.Duration

/** The wiring MainActivity took from its leftover handlers: master data, and the home tab's events. */
@RunWith(RobolectricTestRunner::class)
class MainEventsTest {
    private val app get() = App.instance
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Before
    fun setUp() {
        StubServer.start().reset()
    }

    private fun startMain(phone: String): MainActivity {
        val token = serverLogin(phone)
        app.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
    }

    @Test
    fun serverMasterDataIsKeptAtStartAndAgainAfterLogin() {
        startMain("13800000002")
        idleUntil { app.masterData != null }
        assertEquals("用户0002", app.userInfo?.name)
        assertTrue(ServerTimeUtil.serverTime > 0)

        app.masterData = null
        EventBus.post(GlobalScope, LoginEvent(System.currentTimeMillis()))
        idleUntil { app.masterData != null }
        assertEquals("用户0002", app.userInfo?.name)
    }

    @Test
    fun homeTabEventsReachTheMainScreen() {
        StubServer.addDevice("A1B2C3D4E5F7", "饮水机")
        val main = startMain("13800000003")
        val pager = main.findViewById<ViewPager>(R.id.mViewPager)!!

        EventBus.post(GlobalScope, TaskTabEvent(2))
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); pager.currentItem == 2 }
        assertEquals(2, pager.currentItem)

        EventBus.post(GlobalScope, ScanPermissionEvent(System.currentTimeMillis()))
        idleUntil { ShadowDialog.getLatestDialog() is PermissionRequestDialog }
        assertTrue(ShadowDialog.getLatestDialog() is PermissionRequestDialog)

        app.scanResult = "A1B2C3D4E5F7"
        EventBus.post(GlobalScope, ScanResultEvent(System.currentTimeMillis()))
        // (A sticky scan another test left on the bus may open a screen too: look for this one.)
        var opened: Intent? = null
        idleUntil {
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className?.endsWith("NavDeviceActivity") == true && it.getStringExtra("ID_KEY") == "A1B2C3D4E5F7" }
                ?.let { opened = it }
            opened != null
        }
        assertEquals("A1B2C3D4E5F7", opened?.getStringExtra("ID_KEY"))
    }
}
