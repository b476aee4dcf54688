package com.obroto.lib.common.util

/**
 * The outcome of one BluetoothHelper.write; each callback may be left out.
 */
interface WriteCallback {
    fun onSuccess() {}
    fun onFail(message: String) {}
    fun onRetry() {}
}

/** WriteCallback under the other name callers import. */
typealias BluetoothWriteCallback = WriteCallback
