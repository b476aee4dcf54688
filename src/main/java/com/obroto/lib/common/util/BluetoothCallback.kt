package com.obroto.lib.common.util

import android.bluetooth.BluetoothGattCharacteristic

/**
 * What BluetoothHelper reports to its screen; each callback may be left out.
 */
interface BluetoothCallback {
    fun onConnected() {}
    fun onWriteReady() {}
    fun onDataReceived(characteristic: BluetoothGattCharacteristic) {}
    fun onError(error: BluetoothError) {}
}
