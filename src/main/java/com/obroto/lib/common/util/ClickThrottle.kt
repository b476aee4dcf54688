package com.obroto.lib.common.util

import android.os.SystemClock

/**
 * Drops repeated actions: an action under the same key within the interval counts as a repeat.
 */
object ClickThrottle {
    private val lastTimes = HashMap<String, Long>()

    /** True when [key] ran less than [intervalMillis] ago; otherwise records this run. */
    fun isThrottled(key: String, intervalMillis: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        if (last != null && now - last < intervalMillis) return true
        lastTimes[key] = now
        return false
    }

    fun isThrottled(key: String, intervalMillis: Int) = isThrottled(key, intervalMillis.toLong())
    fun isFastClick(key: String, intervalMillis: Long) = isThrottled(key, intervalMillis)
    fun isRepeat(key: String, intervalMillis: Int) = isThrottled(key, intervalMillis.toLong())
    fun isQuick(key: String, intervalMillis: Long) = isThrottled(key, intervalMillis)
}

/** ClickThrottle under the other names callers import. */
typealias ClickUtil = ClickThrottle
typealias ThrottleUtil = ClickThrottle
typealias LimitUtil = ClickThrottle
