/*
 * Turns a raw GATT characteristic into door lock info. Its bytes are hex-encoded and parsed by
 * DoorLockHelper; the result goes to the callback's onSuccess, and a parse error goes to onError
 * with a fixed message.
 */
package com.obroto.module.device.view.util

import android.bluetooth.BluetoothGattCharacteristic
import com.obroto.lib.common.util.LogUtil

class DoorLockBluetoothUtil(var callback: DoorLockCallback?) {
    val tag = "DoorLockBluetoothUtil"
    fun handleCharacteristic(characteristic: BluetoothGattCharacteristic) {
        val value = characteristic.value
        LogUtil.log(tag,"${value.toHexString()}")
        try {
            val info = DoorLockHelper.parseDoorLockInfo(value.toHexString())
            LogUtil.log(tag,"doorLockInfo: ${info}")
            callback?.onSuccess(info)
        }catch (e: ProtocolParseException){
            LogUtil.log(tag,"${e.message}")
            callback?.onError("协议头不匹配")

        }
    }
    /**
     * Two uppercase hex digits per byte, so 0xBA, 0x05 become "BA05", the pairs that
     * parseDoorLockInfo splits back into bytes.
     */
    fun ByteArray.toHexString(): String {
        return joinToString(separator = "") { "%02X".format(it) }
    }
}
