/*
 * Robolectric tests that run MainActivity's event handlers against StubServer. Each test starts
 * from freshStart, signs a phone in on the server and stores its token in App.loginData before
 * building MainActivity. Events are then posted to the EventBus from GlobalScope. Server answers
 * arrive on other threads, so the tests poll with idleUntil instead of idling once. tearDown
 * destroys the activity, so its bus collectors do not reach the next test.
 */
package com.jalralix.android

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alipay.android.phone.scancode.export.adapter.MPScanActivity
import com.google.gson.Gson
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.ServerTimeUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginEvent
import com.obroto.lib.coremodel.bus.ScanResultEvent
import com.obroto.lib.coremodel.bus.ScoreUpdateEvent
import com.obroto.lib.coremodel.bus.TaskTabEvent
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.http.ApiClient
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import dialog.PermissionRequestDialog
import kotlinx.coroutines.GlobalScope
import okhttp3.OkHttpClient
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
import java.util.concurrent.atomic.AtomicInteger

/** MainActivity's event handlers, one collector per event: master data, and the home tab's events. */
@RunWith(RobolectricTestRunner::class)
class MainEventsTest {
    /**
     * Read on each use because Robolectric creates a new App for every test.
     */
    private val app get() = App.instance
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Null-safe because a test can fail before startMain builds the activity.
        controller?.pause()?.stop()?.destroy()
    }

    @Before
    fun setUp() {
        freshStart()
    }

    private fun startMain(phone: String): MainActivity {
        val token = serverLogin(phone)
        // Stores the token under "al" as the login answer holds it. MainActivity then starts as a
        // logged-in user.
        app.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
    }

    @Test
    fun serverMasterDataIsKeptAtStartAndAgainAfterLogin() {
        startMain("13800000002")
        // The expected name 用户0002 matches the last four digits of the phone number 13800000002.
        idleUntil { app.masterData != null }
        assertEquals("用户0002", app.userInfo?.name)
        assertTrue(ServerTimeUtil.serverTime > 0)

        // Clearing masterData makes the second wait prove that the LoginEvent fetched it again.
        app.masterData = null
        EventBus.post(GlobalScope, LoginEvent(System.currentTimeMillis()))
        idleUntil { app.masterData != null }
        assertEquals("用户0002", app.userInfo?.name)
    }

    @Test
    fun oneScoreUpdateAsksForTheTaskDataOnce() {
        val tasks = AtomicInteger()
        // Takes the OkHttpClient behind the app's Retrofit and installs a copy with a counting
        // interceptor into CoroutineHttp.
        val client = ApiClient.createRetrofit("http://127.0.0.1/").callFactory() as OkHttpClient
        CoroutineHttp.getInstance().setClient(client.newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("user/task")) tasks.incrementAndGet()
            chain.proceed(chain.request())
        }.build())
        // Ten rounds of idling and 30 ms sleeps let late requests land, so a count read afterwards
        // is settled.
        fun settle() = repeat(10) { idleUntil { true }; Thread.sleep(30) }
        startMain("13800000004")
        idleUntil { tasks.get() > 0 } // the start's, after the master data
        settle()
        // Baseline after start-up, so only the request caused by the event is counted.
        val before = tasks.get()

        EventBus.post(GlobalScope, ScoreUpdateEvent(System.currentTimeMillis()))
        idleUntil { tasks.get() > before }
        settle()
        assertEquals(before + 1, tasks.get())
    }

    @Test
    fun homeTabEventsReachTheMainScreen() {
        // Registers the device on the server before start, so the scan result later resolves to
        // it.
        StubServer.addDevice("A1B2C3D4E5F7", "饮水机")
        val main = startMain("13800000003")
        val pager = main.findViewById<ViewPager>(R.id.mViewPager)!!

        EventBus.post(GlobalScope, TaskTabEvent(2))
        // Each poll also moves the main looper clock forward 250 ms, so delayed posts such as page
        // changes can run.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); pager.currentItem == 2 }
        assertEquals(2, pager.currentItem)

        // The home tab's scan without the camera permission asks for it once; granted, the waiting scan starts.
        main.findViewById<View>(com.obroto.module.home.R.id.mLlScan)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is PermissionRequestDialog }
        // Exactly one permission dialog is shown, not one per click or per collector.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is PermissionRequestDialog })
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric shows no system result, so the grant is set on the shadow and the activity's
        // listener is called directly.
        main.onPermissionGranted(arrayOf(Manifest.permission.CAMERA))
        assertTrue(started(main, MPScanActivity::class.java.name) != null)

        // The event carries only a timestamp, so the scanned code must be set in App before
        // posting.
        app.scanResult = "A1B2C3D4E5F7"
        EventBus.post(GlobalScope, ScanResultEvent(System.currentTimeMillis()))
        // Waits for NavDeviceActivity with a matching ID_KEY extra and skips other activities
        // started along the way.
        val opened = started(main, "NavDeviceActivity") { it.getStringExtra("ID_KEY") == "A1B2C3D4E5F7" }
        assertEquals("A1B2C3D4E5F7", opened?.getStringExtra("ID_KEY"))
    }
}
