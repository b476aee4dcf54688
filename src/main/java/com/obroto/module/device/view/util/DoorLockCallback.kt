package com.obroto.module.device.view.util

/** Result of DoorLockBluetoothUtil parsing a lock's notification. */
interface DoorLockCallback {
    fun onSuccess(info: DoorLockInfo)
    fun onError(message: String)
}
