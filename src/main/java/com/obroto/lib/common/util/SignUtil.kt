package com.obroto.lib.common.util

import java.security.MessageDigest

/**
 * Signs a device request with the server's time: the attendance page keeps [serverTime] (the
 * server's "now", advanced each second) and a check-in carries sign(deviceId).
 */
object SignUtil {
    var serverTime: Long = 0L

    /** "<serverTime>.<sha-256 hex of deviceId:serverTime>", so the server can recompute it. */
    fun sign(deviceId: String?): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("${deviceId ?: ""}:$serverTime".toByteArray())
        return "$serverTime." + digest.joinToString("") { "%02x".format(it) }
    }
}
