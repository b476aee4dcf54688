/*
 * Pushes raw byte frames into DoorLockBluetoothUtil.handleCharacteristic and captures what its
 * DoorLockCallback reports. One test checks that a well-formed frame is split into status, battery
 * and keyed sub-frames. The other checks that a wrong header or a too-short payload ends in
 * onError and never in onSuccess.
 */
package com.obroto.module.device.view.util

import android.bluetooth.BluetoothGattCharacteristic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DoorLockBluetoothUtilTest {
    /**
     * Last values the callbacks delivered; null means that callback has not fired yet.
     */
    private var info: DoorLockInfo? = null
    private var error: String? = null
    private val util = DoorLockBluetoothUtil(object : DoorLockCallback {
        override fun onSuccess(info: DoorLockInfo) { this@DoorLockBluetoothUtilTest.info = info }
        override fun onError(message: String) { error = message }
    })

    /**
     * Takes Ints so byte literals above 0x7F can be written; toByte keeps the low 8 bits, so 0xBA
     * becomes -70.
     */
    private fun notify(vararg bytes: Int) = util.handleCharacteristic(
        BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0).apply { value = bytes.map { it.toByte() }.toByteArray() })

    @Test
    fun lockReplyIsParsedIntoItsSubFrames() {
        // header BA, length 10 (little end), status 1, battery 0x5A; serial (key 2) = 9A BC, mac (key 5) = F0 0D
        notify(0xBA, 0x0A, 0x00, 0x01, 0x5A, 0x02, 0x02, 0x00, 0x9A, 0xBC, 0x05, 0x02, 0x00, 0xF0, 0x0D)
        assertNull(error)
        assertEquals(1, info!!.lockStatus)
        assertEquals(0x5A, info!!.battery)
        assertEquals("9ABC", info!!.serialNumber)
        assertEquals("F00D", info!!.macAddress)
        // No model sub-frame was sent, so model comes back as an empty string.
        assertEquals("", info!!.model)
    }

    @Test
    fun wrongHeaderAndShortPayloadReportAnError() {
        notify(0xAB, 0x00, 0x00, 0x01, 0x5A)
        assertEquals("协议头不匹配", error)
        error = null
        // The header byte is right this time, but the frame is too short, and the util reports it
        // with the same message.
        notify(0xBA, 0x09, 0x00, 0x01, 0x5A)
        assertEquals("协议头不匹配", error)
        // Neither bad frame reached onSuccess.
        assertNull(info)
    }
}
