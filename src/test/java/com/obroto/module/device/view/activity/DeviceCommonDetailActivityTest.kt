/*
 * Tests the general device page: a Bluetooth water device started and settled over its link,
 * settling a running device from the ad page, the ad page's countdown ending, and the rules for
 * the use button. Bluetooth runs on Robolectric shadows: tapAndDeviceNotifies waits for a new GATT
 * link, registers the device's service, reports the connection and pushes notifications, and
 * tapAndDeviceSays then waits for the app's reply write. Because the app paces its writes,
 * runUntil moves the main looper's clock forward in steps while real time passes. The status tests
 * work only through the shared App.instance.deviceCache, which the pages and DeviceStatusUtil
 * read.
 */
package com.obroto.module.device.view.activity

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jalralix.android.ServerScreens
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.DeviceStatusUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.RefreshEvent
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.data.bean.UserInfo
import com.obroto.lib.coremodel.data.enums.DeviceUseStatus
import com.obroto.module.device.R
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import com.obroto.module.me.serverGet
import com.obroto.module.me.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DeviceCommonDetailActivityTest {
    @get:Rule
    val screens = ServerScreens()
    /**
     * Must match the address given to the stub server with setBluetooth, since the app connects to
     * the address the server lists for the device.
     */
    private val mac = "AA:BB:CC:DD:EE:01"

    /** Runs the main looper, moving its clock on (the Bluetooth writes pace themselves), until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        // Ten seconds of real time bound the wait; each round moves the looper clock 50 ms and
        // sleeps 20 ms so work on other threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Also reached on timeout, so a condition still false ends here rather than in a later,
        // less clear assertion.
        assert(done())
    }

    /** The water device as the app finds it: its service, a notify characteristic (rx) and a write one (tx). */
    private fun answerAsDevice(gatt: BluetoothGatt): BluetoothGattCharacteristic {
        // These UUIDs must be the ones the app looks for, or discovery finds nothing to talk to.
        val service = BluetoothGattService(UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val rx = BluetoothGattCharacteristic(UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        rx.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(rx)
        service.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cba"),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        shadowOf(gatt).addDiscoverableService(service)
        // Only rx is returned, since it is the characteristic the test pushes values through; tx
        // just has to exist for the app's writes.
        return rx
    }

    /** The user taps the use button; the app links up; the device then notifies each of [parts]; returns the link. */
    private fun tapAndDeviceNotifies(page: DeviceCommonDetailActivity, vararg parts: ByteArray): BluetoothGatt {
        val device = (page.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(mac)
        // Counting links before the tap makes the wait below see a new link, not one left by an
        // earlier tap on the same device in the same test.
        val before = shadowOf(device).bluetoothGatts.size
        page.click(R.id.mClUser)
        runUntil { shadowOf(device).bluetoothGatts.size > before }
        val gatt = shadowOf(device).bluetoothGatts.last()
        val rx = answerAsDevice(gatt)
        // The service is added before the connection is reported, so the discovery the app starts
        // on connect finds it.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // Lets discovery and the notify setup run before any value is pushed.
        shadowOf(Looper.getMainLooper()).idle()
        // Each part goes out as a separate notification, in order, so a message split across parts
        // checks that the app joins the pieces.
        for (part in parts) {
            rx.value = part
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, rx)
        }
        return gatt
    }

    /** As [tapAndDeviceNotifies], the device saying [frame] at once; returns the bytes the app wrote back. */
    private fun tapAndDeviceSays(page: DeviceCommonDetailActivity, frame: String): String {
        val gatt = tapAndDeviceNotifies(page, frame.toByteArray())
        // Arrays are compared by identity below, because each write produces a new array even when
        // its content is the same.
        val notifyOn = shadowOf(gatt).latestWrittenBytes // the app's last write so far: the notify switch
        runUntil { shadowOf(gatt).latestWrittenBytes !== notifyOn }
        // Two seconds of looper time let the pending write finish, so the last written bytes are
        // the app's reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the write settles, the link is dropped
        return String(shadowOf(gatt).latestWrittenBytes)
    }

    @Test
    fun aBluetoothWaterDeviceIsStartedThenSettledOverItsLink() {
        // This test resets the server and logs in on its own, then puts the token into loginData
        // directly instead of going through the screens rule.
        StubServer.start().reset()
        val token = serverLogin("13900000042")
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token","uid":"u1"}}""", LoginData::class.java)
        StubServer.addDevice("b9", "3号楼饮水机")
        StubServer.setDeviceType("b9", 5)
        StubServer.setBluetooth("b9", mac)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // Granted before the page opens; the adapter itself is enabled once the page exists.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)

        // from a scanned or listed device, as the user reaches it
        val nav = Robolectric.buildActivity(NavDeviceActivity::class.java,
            android.content.Intent(app, NavDeviceActivity::class.java).putExtra("ID_KEY", "b9")).setup().get()
        runUntil { shadowOf(nav).peekNextStartedActivity() != null }
        // The page is built from the intent NavDeviceActivity started, so it gets the same extras
        // a user's tap would pass.
        val page = Robolectric.buildActivity(DeviceCommonDetailActivity::class.java, shadowOf(nav).nextStartedActivity).setup().get()
        shadowOf((page.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val button = page.findViewById<TextView>(R.id.mTvUser)!!
        assertEquals("立即使用", button.text.toString())

        // idle, the device asks to be started: the server's start command goes down the link
        assertEquals("START:B9", tapAndDeviceSays(page, "C;"))
        assertEquals("立即结算", button.text.toString())

        // run done, the device asks to be settled: the server's end command goes down the link
        assertEquals("STOP:B9", tapAndDeviceSays(page, "E;"))
        // After settling, the cached Bluetooth-run flag is cleared; the last use-button case shows
        // that flag, when set, turning the button into settle.
        assertFalse(App.instance.deviceCache.bluetoothModeDeviceStatus)

        // a fault whose text a notification splits inside a character still reads whole
        val fault = "F:水温过高;".toByteArray()
        tapAndDeviceNotifies(page, fault.copyOfRange(0, 3), fault.copyOfRange(3, fault.size))
        // Lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("水温过高", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settlingOnTheAdPageSettlesTheDeviceOnTheServer() {
        val token = meLogin("13900000043")
        StubServer.addDevice("w7", "2号楼洗衣机")
        // The device is started on the server before the page opens, so the page finds it running
        // for this user.
        assertEquals(0, serverGet("device/start?id=w7", token)["code"].asInt) // this user runs it
        val app = RuntimeEnvironment.getApplication()
        val nav = screens.open(NavDeviceActivity::class.java, android.content.Intent(app, NavDeviceActivity::class.java).putExtra("ID_KEY", "w7"))
        runUntil { shadowOf(nav).peekNextStartedActivity() != null }
        val page = screens.open(DeviceCommonDetailActivity::class.java, shadowOf(nav).nextStartedActivity)

        // running: the page opens the ad page, whose "立即结算" settles the device through the page
        val next = shadowOf(page).nextStartedActivity
        assertEquals(AdCommonActivity::class.java.name, next.component!!.className)
        val ad = screens.open(AdCommonActivity::class.java, next)
        assertEquals("立即结算", ad.text(R.id.mTvUser))
        ad.click(R.id.mClUser)
        // The ad page finishes at once while the settlement goes on afterwards, so the server is
        // polled until status 1.
        assertTrue(ad.isFinishing)
        runUntil { serverGet("device/detail?id=w7", token)["data"].asJsonObject["device"].asJsonObject["status"].asInt == 1 }
    }

    @Test
    fun theAdPageShowsTheStatusOnceTheRunEnds() {
        val cache = App.instance.deviceCache
        // Status 10 with one part and an end time ten minutes (600,000 ms) ahead gives the ad page
        // a countdown to show.
        cache.deviceInfo = DeviceInfo(status = 10).apply {
            bm.parts = listOf(DevicePartInfo())
            gene.time = System.currentTimeMillis() + 600_000
        }
        val ad = screens.open(AdCommonActivity::class.java)
        runUntil { ad.text(R.id.mTvStatus).startsWith("剩余时间") }

        // the run ends: the refresh finds the device with no end time, and the countdown stays gone
        cache.deviceInfo = DeviceInfo(status = 1)
        EventBus.post(ad.lifecycleScope, RefreshEvent(System.currentTimeMillis()))
        runUntil { !ad.text(R.id.mTvStatus).startsWith("剩余时间") }
        // Three more seconds of looper time let any countdown tick still queued run, so the final
        // check catches a countdown that comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(SystemUtil.getDeviceStatusText(cache.deviceInfo), ad.text(R.id.mTvStatus))
    }

    @Test
    fun theUseButtonFollowsWhoRunsTheDevice() {
        val cache = App.instance.deviceCache
        App.instance.userInfo = UserInfo("u1")
        // Sets the cache, recomputes the button with DeviceStatusUtil.update and returns its name
        // and disable flag; the current user is u1.
        fun state(status: Int, starter: String?, bmac: String? = "", started: Boolean = false): Pair<DeviceUseStatus?, Boolean> {
            cache.deviceInfo = DeviceInfo(status = status).apply { ext.bmac = bmac }
            cache.user = starter?.let { UserInfo(it) }
            cache.bluetoothModeDeviceStatus = started
            DeviceStatusUtil.update()
            return cache.deviceUseBtnState.name to cache.deviceUseBtnState.disable
        }
        // Status 1 and free gives use; status 10 started by u1 gives settle, by u2 running; status
        // 0 gives offline; the last case is status 1 but with the device's Bluetooth address and
        // the started flag set, which gives settle.
        assertEquals(DeviceUseStatus.USE_IMMEDIATELY to true, state(1, null))
        assertEquals(DeviceUseStatus.SETTLE_IMMEDIATELY to true, state(10, "u1"))
        assertEquals(DeviceUseStatus.RUNNING to false, state(10, "u2"))
        assertEquals(DeviceUseStatus.DEVICE_OFFLINE to false, state(0, null))
        assertEquals(DeviceUseStatus.SETTLE_IMMEDIATELY to true, state(1, null, mac, started = true))
    }
}
