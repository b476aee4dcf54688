package com.obroto.module.device.view.util

/** What a door lock reports over BLE (DoorLockHelper.parseDoorLockInfo); encryptKey goes into the open command. */
data class DoorLockInfo(
    var lockStatus: Int = 0,
    var battery: Int = 0,
    var serialNumber: String = "",
    var model: String = "",
    var version: String = "",
    var macAddress: String = "",
    var encryptKey: String? = null
) {
    /** Forgets the key once it has gone into a command. */
    fun reset() {
        encryptKey = null
    }
}
