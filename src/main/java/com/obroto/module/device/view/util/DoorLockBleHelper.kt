package com.obroto.module.device.view.util

import android.bluetooth.BluetoothGattCharacteristic

/** What a platform lock's reply means (DoorLockBleHelper). */
interface DoorLockBleCallback {
    /** The reply as the lock sent it, for the server, which holds the lock's protocol. */
    fun onSendData(data: String)
    fun onUnlockSuccess()
    fun onUnlockFail(msg: String, error: Int)
    fun onCommandError(msg: String, error: Int)
    /** The lock has started over and waits for the sign again. */
    fun onRestart()
}

/**
 * Reads a platform lock's notifications. The lock answers in the form it is written to (the
 * server's sign and commands as uppercase hex text), one frame per reply: BA | cmd | result.
 * cmd 03 is the open command: result 00 means opened, any other result is the lock's error code;
 * cmd 01 means the lock has restarted. Every reply is relayed to the server first.
 */
class DoorLockBleHelper(private val callback: DoorLockBleCallback) {

    fun handle(characteristic: BluetoothGattCharacteristic) {
        val reply = String(characteristic.value ?: return, Charsets.UTF_8).trim()
        callback.onSendData(reply)
        val frame = if (HEX.matches(reply)) DoorLockHelper.hexToBytes(reply) else null
        if (frame == null || frame.size < 3 || frame[0] != 0xBA.toByte()) {
            callback.onCommandError(ProtocolParseException.InvalidHeader().message.orEmpty(), -1)
            return
        }
        val cmd = frame[1].toInt() and 0xFF
        val result = frame[2].toInt() and 0xFF
        when {
            cmd == 0x03 && result == 0 -> callback.onUnlockSuccess()
            cmd == 0x03 -> callback.onUnlockFail(ProtocolParseException.InvalidResultCode(result).message.orEmpty(), result)
            cmd == 0x01 -> callback.onRestart()
            else -> callback.onCommandError(ProtocolParseException.KeyNotFound(cmd).message.orEmpty(), cmd)
        }
    }

    private companion object {
        val HEX = Regex("([0-9A-Fa-f]{2})+")
    }
}
