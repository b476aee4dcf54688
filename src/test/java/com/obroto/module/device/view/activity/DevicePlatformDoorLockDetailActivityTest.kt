/*
 * Tests the platform door lock page reached through NavDeviceActivity: unlocking over Bluetooth
 * with the server's sign and relaying the lock's reply, and showing a temporary password for a
 * password share. openLock logs in, registers the lock on the stub server with the same phone, the
 * share type and the password flag, and builds the detail page from NavDeviceActivity's intent.
 * Unlike the BeiXiang lock test, the connection is reported by calling the app's GATT callback
 * directly.
 */
package com.obroto.module.device.view.activity

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.module.device.R
import com.obroto.module.me.click
import com.obroto.module.device.view.dialog.TextDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DevicePlatformDoorLockDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The phone that logs in is also the one passed to addPlatformLock.
     */
    private val phone = "13900000043"

    @Before
    fun setUp() {
        StubServer.start().reset()
    }

    /** A logged-in user opens the lock from its code (NavDeviceActivity picks the platform lock page). */
    private fun openLock(id: String, shareType: Int, showTempPwd: Int = 0): DevicePlatformDoorLockDetailActivity {
        val token = serverLogin(phone)
        App.instance.loginData = Gson().fromJson("""{"al":{"token":"$token"}}""", LoginData::class.java)
        StubServer.addPlatformLock(id, "东门", phone, shareType, showTempPwd)
        val nav = Robolectric.buildActivity(NavDeviceActivity::class.java,
            Intent(app, NavDeviceActivity::class.java).putExtra("ID_KEY", id)).setup().get()
        idleUntil { shadowOf(nav).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(DevicePlatformDoorLockDetailActivity::class.java,
            shadowOf(nav).nextStartedActivity).setup().get()
    }

    /**
     * Service b7, notify b8 and write ba share the prefix of the water device in
     * DeviceCommonDetailActivityTest.
     */
    private fun uuid(last: String) = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495c$last")

    @Test
    fun unlockWritesTheServersSignToTheLockAndRelaysItsReply() {
        // Permissions, the BLE feature and an enabled adapter must be in place before the page
        // opens and the user taps.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val page = openLock("p1", shareType = 2)
        page.click(R.id.mClUser)

        // The lock (a stand-in): one service with a notify and a write characteristic, at the device's BLE address.
        val device = adapter.getRemoteDevice(App.instance.deviceCache.deviceInfo!!.ext.bmac!!.chunked(2).joinToString(":"))
        idleUntil { shadowOf(device).bluetoothGatts.isNotEmpty() }
        val gatt = shadowOf(device).bluetoothGatts.last()
        val notify = BluetoothGattCharacteristic(uuid("b8"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0))
        }
        val write = BluetoothGattCharacteristic(uuid("ba"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(uuid("b7"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .apply { addCharacteristic(notify); addCharacteristic(write) })
        val lock = shadowOf(gatt).gattCallback
        // The connection is reported straight to the app's callback, with the service already
        // registered for discovery.
        lock.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // Half a second of looper time lets discovery run and the sign be written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Here the sign is written as the raw bytes of the string, not decoded from hex as on the
        // BeiXiang lock.
        assertEquals(StubServer.signOf("p1"), String(shadowOf(gatt).latestWrittenBytes))

        // The lock opens and says so: the reply goes to the server and the page moves on to the ad page.
        notify.value = "BA0300".toByteArray()
        lock.onCharacteristicChanged(gatt, notify)
        idleUntil { StubServer.relayedOf("p1") != null }
        assertEquals("BA0300", StubServer.relayedOf("p1"))
        assertEquals(AdDoorLockActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTemporaryPasswordShareShowsThePassword() {
        // Share type 1 with the password flag set makes the tap show a TextDialog.
        val page = openLock("p2", shareType = 1, showTempPwd = 1)
        page.click(R.id.mClUser)
        idleUntil { ShadowDialog.getLatestDialog() is TextDialog }
        val shown = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvPw)!!.text.toString()
        // Only the form, six digits, is checked, and the shown text doubles as the failure
        // message.
        assertTrue(shown, Regex("\\d{6}").matches(shown))
    }
}
