package com.obroto.lib.common.util

import java.util.concurrent.TimeUnit

/**
 * Small texts and times shown on the device and wallet screens.
 */
object AppUtil {
    fun currentTime() = System.currentTimeMillis()

    /** Whole days left until [time] (milliseconds); 0 or less once it has passed. */
    fun remainingDays(time: Long) = TimeUnit.MILLISECONDS.toDays(time - currentTime()).toInt()

    /** Seconds as "mm:ss", e.g. 90 gives "01:30". */
    fun formatTime(seconds: Long) = String.format("%02d:%02d", seconds / 60, seconds % 60)

    /** The key the sign state of the chosen enterprise is kept under. */
    fun currentSignKey() = "sign_reset_" + AppSettings.getSavedEnterpriseId()

    fun getThisMonthText() = "本月"
    fun getLastMonthText() = "上月"
}
