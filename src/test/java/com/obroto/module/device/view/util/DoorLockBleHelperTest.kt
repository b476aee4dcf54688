/*
 * Feeds text replies into DoorLockBleHelper as characteristic values and records, in order, every
 * callback it makes. The single assertion pins both order and content: each reply is first relayed
 * raw through onSendData and then read as an opened, failed, restarted or error outcome.
 */
package com.obroto.module.device.view.util

import android.bluetooth.BluetoothGattCharacteristic
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DoorLockBleHelperTest {
    private val seen = mutableListOf<String>()
    /**
     * Each callback appends a tagged line to seen, so the list shows the exact sequence of calls.
     */
    private val helper = DoorLockBleHelper(object : DoorLockBleCallback {
        override fun onSendData(data: String) { seen += "relay $data" }
        override fun onUnlockSuccess() { seen += "opened" }
        override fun onUnlockFail(msg: String, error: Int) { seen += "failed $error" }
        override fun onCommandError(msg: String, error: Int) { seen += "error $error" }
        override fun onRestart() { seen += "restart" }
    })

    /**
     * Wraps the ASCII bytes of text in a characteristic with a random UUID; the test relies on
     * handle reading only the value.
     */
    private fun reply(text: String) =
        helper.handle(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0).apply { value = text.toByteArray() })

    @Test
    fun eachReplyIsRelayedThenReadAsOpenedFailedOrRestarted() {
        reply("BA0300") // open, result 0
        reply("BA031A") // open, lock error 0x1A
        reply("BA0100") // the lock has restarted
        reply("AB0300") // not a lock frame
        reply("BA05")   // too short
        // Lock error 0x1A is reported in decimal as 26; both malformed frames report error -1.
        assertEquals(listOf("relay BA0300", "opened", "relay BA031A", "failed 26", "relay BA0100", "restart",
            "relay AB0300", "error -1", "relay BA05", "error -1"), seen)
    }
}
