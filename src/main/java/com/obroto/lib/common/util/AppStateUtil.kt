package com.obroto.lib.common.util

/**
 * State the task screens keep between requests: the server time sent with the task data, and the
 * Sign header of a points request, taken from the task's adId.
 */
object AppStateUtil {
    fun saveTime(time: Number?) = ServerTimeUtil.setServerTime(time)

    fun parseAdId(adId: String?): String = adId.orEmpty()
}
