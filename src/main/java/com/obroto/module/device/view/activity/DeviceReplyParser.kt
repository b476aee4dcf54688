package com.obroto.module.device.view.activity

import android.bluetooth.BluetoothGattCharacteristic
import com.obroto.module.device.view.util.BluetoothCallbackImpl

/**
 * Reads the notifications of a common Bluetooth device (water, shower, washer, charger, hair drier).
 * The device speaks text, like the payloads the server hands the app to write. A notification may
 * carry part of a frame, so text is gathered until a frame ends with ';'. A frame is a kind letter,
 * then ':' and a body where it has one:
 * - `C` the device is idle and waits for a start payload ([BluetoothCallbackImpl.onConnected]);
 * - `E` the device has run and waits to be settled ([BluetoothCallbackImpl.onReady]);
 * - `D:<record>` a record for the server ([BluetoothCallbackImpl.onData]);
 * - `F:<message>` a fault the device reports ([BluetoothCallbackImpl.onError]).
 * Any other frame is reported as an error.
 */
class DeviceReplyParser(private val callback: BluetoothCallbackImpl) {
    private val pending = StringBuilder()

    fun parse(characteristic: BluetoothGattCharacteristic) {
        parse(characteristic.value ?: return)
    }

    @Synchronized
    fun parse(value: ByteArray) {
        pending.append(String(value, Charsets.UTF_8))
        var end = pending.indexOf(";")
        while (end >= 0) {
            val frame = pending.substring(0, end).trim()
            pending.delete(0, end + 1)
            if (frame.isNotEmpty()) dispatch(frame)
            end = pending.indexOf(";")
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
