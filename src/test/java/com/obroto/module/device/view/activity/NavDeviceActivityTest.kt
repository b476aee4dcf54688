/*
 * Drives NavDeviceActivity and NfcActivity under Robolectric against StubServer and checks which
 * screen each one starts next. Each test seeds StubServer with devices and types and builds the
 * activity from an Intent. It then waits with idleUntil until the shadow records a started
 * activity, and compares that activity's class name or its ID_KEY extra. logIn stores a server
 * token in App.instance.loginData, so it must run before the activity is built on the logged-in
 * paths. The logged-out NFC test skips it and expects the login screen instead.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.jalralix.android.ServerScreens
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.jalralix.android.texts
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class NavDeviceActivityTest {
    /**
     * Package prefix that, joined with a bare screen name, gives the fully qualified class name
     * the started component reports, e.g. pkg + "DeviceLeaseDetailActivity".
     */
    private val pkg = "com.obroto.module.device.view.activity."

    @get:Rule
    val screens = ServerScreens()

    /**
     * Gets a token from the server for a fixed phone number and puts it in App.instance.loginData
     * under al.token with uid u1; tests call this before building any screen that needs a
     * signed-in user.
     */
    private fun logIn() {
        val token = serverLogin("13900000041")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
    }

    /**
     * Waits for a queued start instead of reading at once, since the start may follow a server
     * reply; then consumes that Intent and returns its component's class name, throwing if the
     * Intent has no component.
     */
    private fun <T : Activity> opened(activity: T): String {
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun eachDeviceTypeOpensItsDetailScreen() {
        logIn()
        // id -> (model type, gateway, operation type) and the screen it leads to
        val cases = listOf(
            Triple("w1", Triple(5, 1, 0), "DeviceCommonDetailActivity"),
            Triple("l1", Triple(5, 1, 2), "DeviceLeaseDetailActivity"),
            Triple("b1", Triple(50, 8, 0), "DeviceBeiXiangDoorLockDetailActivity"),
            Triple("p1", Triple(50, 1, 0), "DevicePlatformDoorLockDetailActivity"),
            Triple("t1", Triple(140, 1, 0), "DeviceAttendanceDetailActivity"))
        // All cases share one server and one App; the assertion message is the id, so a failing
        // row names itself.
        for ((id, type, screen) in cases) {
            // The third value of the type triple is passed when the device is added; model type
            // and gateway are set separately on the next line.
            StubServer.addDevice(id, "设备$id", type.third)
            StubServer.setDeviceType(id, type.first, type.second)
            val intent = Intent(RuntimeEnvironment.getApplication(), NavDeviceActivity::class.java).putExtra("ID_KEY", id)
            val nav = Robolectric.buildActivity(NavDeviceActivity::class.java, intent).setup().get()
            assertEquals(id, pkg + screen, opened(nav))
            // Besides navigating, the screen must leave the fetched device in App's device cache,
            // checked here by id.
            assertEquals(id, App.instance.deviceCache.deviceInfo?.id)
        }
    }

    @Test
    fun nfcLinkLoggedOutKeepsTheCodeAndGoesToLogin() {
        // The scanned link carries the device code in the q query parameter, here d1.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/d?q=d1"))
            .setClass(RuntimeEnvironment.getApplication(), NfcActivity::class.java)
        val nfc = Robolectric.buildActivity(NfcActivity::class.java, intent).setup().get()
        // No logIn call here, so the NFC screen must send the user to the login screen.
        assertEquals("com.obroto.module.login.view.activity.LoginActivity", opened(nfc))
        // The scanned code is kept in App.instance.scanResult so it survives the trip through
        // login.
        assertEquals("d1", App.instance.scanResult)
    }

    @Test
    fun aSecondScanOnTheOpenNfcScreenOpensItsOwnDeviceOnce() {
        logIn()
        fun link(code: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/d?q=$code"))
            .setClass(RuntimeEnvironment.getApplication(), NfcActivity::class.java)
        // Built through the rule so the same activity instance can later receive a new Intent.
        val screen = screens.build(NfcActivity::class.java, link("d1")).setup()
        val nfc = screen.get()
        idleUntil { shadowOf(nfc).peekNextStartedActivity() != null }
        // Reading nextStartedActivity removes the d1 start from the queue, so it is not counted
        // again below.
        assertEquals("d1", shadowOf(nfc).nextStartedActivity.getStringExtra("ID_KEY"))

        // A second link delivered to the already open activity, as onNewIntent would receive it.
        screen.newIntent(link("d2"))
        idleUntil { shadowOf(nfc).peekNextStartedActivity() != null }
        // Drains every start queued since the second link, so a duplicate open of d2 or a repeated
        // d1 would show up as an extra list entry.
        val opened = generateSequence { shadowOf(nfc).nextStartedActivity }.map { it.getStringExtra("ID_KEY") }.toList()
        assertEquals(listOf("d2"), opened)
    }

    @Test
    fun nfcLinkLoggedInOpensTheCommonDeviceShowingIt() {
        logIn()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/d?q=d1"))
            .setClass(RuntimeEnvironment.getApplication(), NfcActivity::class.java)
        val nfc = Robolectric.buildActivity(NfcActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(nfc).peekNextStartedActivity() != null }
        val next = shadowOf(nfc).nextStartedActivity
        assertEquals(pkg + "DeviceCommonDetailActivity", next.component!!.className)
        // the page is created after NfcActivity has moved on (and reset its session), as Android creates it
        val page = screens.open(DeviceCommonDetailActivity::class.java, next)
        // The detail page must show the scanned code taken from the started Intent.
        assertTrue(texts(page.window.decorView).contains("编号：d1"))
    }
}
