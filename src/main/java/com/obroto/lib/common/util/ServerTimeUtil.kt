package com.obroto.lib.common.util

/**
 * The server's time, as last sent with the master data.
 */
object ServerTimeUtil {
    var serverTime: Long = 0L
        private set

    fun setServerTime(time: Number?) {
        time?.let { serverTime = it.toLong() }
    }
}
