package com.obroto.module.device.view.activity

import android.bluetooth.BluetoothGattCharacteristic
import com.obroto.module.device.view.util.BluetoothCallbackImpl

/**
 * Reads the notifications of a common Bluetooth device (water, shower, washer, charger, hair drier).
 * The device speaks text, like the payloads the server hands the app to write. A notification may
 * carry part of a frame, even part of a character, so bytes are gathered until a frame ends with ';'
 * and only then read as text. A frame is a kind letter, then ':' and a body where it has one:
 * - `C` the device is idle and waits for a start payload ([BluetoothCallbackImpl.onConnected]);
 * - `E` the device has run and waits to be settled ([BluetoothCallbackImpl.onReady]);
 * - `D:<record>` a record for the server ([BluetoothCallbackImpl.onData]);
 * - `F:<message>` a fault the device reports ([BluetoothCallbackImpl.onError]).
 * Any other frame is reported as an error.
 */
class DeviceReplyParser(private val callback: BluetoothCallbackImpl) {
    private var pending = ByteArray(0)

    fun parse(characteristic: BluetoothGattCharacteristic) {
        parse(characteristic.value ?: return)
    }

    @Synchronized
    fun parse(value: ByteArray) {
        pending += value
        var end = pending.indexOf(';'.code.toByte())
        while (end >= 0) {
            val frame = String(pending, 0, end, Charsets.UTF_8).trim()
            pending = pending.copyOfRange(end + 1, pending.size)
            if (frame.isNotEmpty()) dispatch(frame)
            end = pending.indexOf(';'.code.toByte())
        }
    }

    private fun dispatch(frame: String) {
        val body = frame.substringAfter(':', "")
        when (frame.substringBefore(':')) {
            "C" -> callback.onConnected()
            "E" -> callback.onReady()
            "D" -> callback.onData(body)
            "F" -> callback.onError(body.ifEmpty { "设备故障" })
            else -> callback.onError("无法识别的设备数据")
        }
    }
}
