/*
 * Tests the unlock flow of the BeiXiang lock page: the stub server holds the device, its type, its
 * lock address and its sign, and the Lock helper acts as the lock on Robolectric's Bluetooth
 * shadows. The order matters: permissions, the BLE feature and an enabled adapter come before the
 * page opens, the app must open a GATT link before Lock.accept registers the service and reports
 * the connection, and each status report drives the page's next step.
 */
package com.obroto.module.device.view.activity

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import com.jalralix.android.idleUntil
import com.obroto.module.device.R
import com.obroto.module.device.view.util.DoorLockHelper
import com.obroto.module.me.click
import com.obroto.module.me.meLogin
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DeviceBeiXiangDoorLockDetailActivityTest {
    /** The lock: one service with a notify and a write characteristic; it reports its state when told to. */
    private class Lock(val device: BluetoothDevice) {
        /**
         * Service, write and notify UUIDs differ only in the digit n: 1, 2 and 3 respectively.
         */
        private fun uuid(n: Int) = UUID.fromString("22b8000$n-cab0-23e4-182c-50d80ea58e38")
        val notify = BluetoothGattCharacteristic(uuid(3), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        val write = BluetoothGattCharacteristic(uuid(2), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        /**
         * Null until the app calls connectGatt on this device; if it connected more than once, the
         * latest link is the one used.
         */
        val gatt: BluetoothGatt? get() = shadowOf(device).bluetoothGatts.lastOrNull()
        val written: ByteArray? get() = gatt?.let { shadowOf(it).latestWrittenBytes }

        fun accept() {
            // The service is registered before the connection is reported, so a discovery the app
            // starts on connect finds it.
            shadowOf(gatt).addDiscoverableService(BluetoothGattService(uuid(1), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(notify); addCharacteristic(write)
            })
            shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        }

        /** Frame 0xBA, no sub-frames, lock status, battery 90%. */
        fun report(status: Int) {
            notify.value = byteArrayOf(0xBA.toByte(), 0, 0, status.toByte(), 90)
            // Calls the app's callback directly, as a notification from the lock would arrive.
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify)
        }
    }

    @Before
    fun setUp() {
        StubServer.start().reset()
    }

    @Test
    fun unlockWritesTheServersSignToTheLockAndOpensTheAdPage() {
        meLogin("13900000062")
        StubServer.addDevice("b1", "北门")
        StubServer.setDeviceType("b1", 50, 8)
        // The address is given in lower case without colons; the app must turn it into the
        // A1:B2:C3:D4:E5:F6 form the helper's device uses, or no link reaches it.
        StubServer.setLockMac("b1", "a1b2c3d4e5f6")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val lock = Lock(adapter.getRemoteDevice("A1:B2:C3:D4:E5:F6"))

        // openDevice is the helper in DeviceLeaseDetailActivityTest.kt, and the type set above
        // must route it to the BeiXiang page.
        val page = openDevice("b1")
        assertEquals(DeviceBeiXiangDoorLockDetailActivity::class.java, page.javaClass)
        page.click(R.id.mClUser)
        idleUntil { lock.gatt != null }
        lock.accept()
        lock.report(1)
        // The command is written only after the first status report.
        idleUntil { lock.written != null }
        val cmd = lock.written!!
        // 57 bytes in all: a three-byte header, then the 16 bytes decoded from the server's hex
        // sign at offsets 3 to 18; the remaining bytes are not checked here.
        assertEquals(57, cmd.size)
        assertArrayEquals(byteArrayOf(0xAB.toByte(), 0x03, 0x01), cmd.copyOfRange(0, 3))
        assertArrayEquals(DoorLockHelper.hexToBytes(StubServer.signOf("b1")!!), cmd.copyOfRange(3, 19))

        // A second report, with status 3, is what moves the page on to the ad page.
        lock.report(3)
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(AdDoorLockActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
