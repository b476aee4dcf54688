package com.obroto.module.device.view.util

/**
 * What a common device tells the app over Bluetooth, as DeviceReplyParser reads it; each callback may be left out.
 */
open class BluetoothCallbackImpl {
    /** A record the device hands on to the server. */
    open fun onData(data: String) {}

    open fun onError(message: String) {}

    /** The device is idle and waits for its start payload. */
    open fun onConnected() {}

    /** The device has run and waits to be settled (its stop payload). */
    open fun onReady() {}
}
