/*
 * Decides from values stored in AppSettings whether ads are shown and whether an ad-close entry is
 * displayed. isShowAd combines a bitmask test on the user's adShow value, a 14-day recommendation
 * rule and a launch-count rule. isAdCloseEntryDisplay schedules a display window on its first
 * call.
 */
package com.obroto.lib.common.ad

import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.AppSettings
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object TTAdManager {
    const val TAG = "TTAdManager"
    /**
     * Example: if the pick is 21 days, the window opens 21 days from now and ends at 23:59:59.999
     * of that calendar day in the default time zone.
     */
    private fun generateAdCloseEntryDisplayStartTimeAndEndTime() {
        val days = (21..28).random(Random).toLong()
        val millis = TimeUnit.DAYS.toMillis(days)
        val displayStartTime = System.currentTimeMillis() + millis
        AppSettings.setAdCloseEntryStartTime(displayStartTime)

        val endTimeCalendar = Calendar.getInstance().apply {
            timeInMillis = displayStartTime
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val displayEndTime = endTimeCalendar.timeInMillis
        AppSettings.setAdCloseEntryEndTime(displayEndTime)
    }

    fun isAdCloseEntryDisplay(): Boolean {
        // A zero start time means no window is scheduled yet. Once a window is stored it is
        // reused, and a non-zero click time hides the entry.
        if (AppSettings.getAdCloseEntryStartTime() == 0L) {
            generateAdCloseEntryDisplayStartTimeAndEndTime()
        }
        val currentTimeMillis = System.currentTimeMillis()
        val display =
            currentTimeMillis > AppSettings.getAdCloseEntryStartTime() && currentTimeMillis < AppSettings.getAdCloseEntryEndTime()
                    && AppSettings.getAdCloseEntryClickTime() == 0L
        return display
    }

    fun isExceedingTime(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val switchOnTime = AppSettings.getRecommendSwitchOnTime()
        val diff = currentTimeMillis - switchOnTime
        // Days are truncated, so at least 15 whole days must have passed; a zero switch-on time
        // never counts.
        val exceeding = TimeUnit.MILLISECONDS.toDays(diff) > 14 && switchOnTime != 0L
        return exceeding
    }

    fun isShowAd(
        adShowValues: List<Int>? = emptyList(),
        adshow: Int = (App.getInstance().getUserInfo()?.adShow ?: 0)
    ): Boolean {
        LogUtil.d(TAG, "adShowValues = $adShowValues")
        LogUtil.d(TAG, "adshow = $adshow")
        var adShowConditionMet = true
        // If bit 1 of adshow is set, the mask test passes. Otherwise some value in the list must
        // have all its bits set in adshow. Example: adshow 6 passes with [4] because 6 and 4 is 4,
        // fails with [1], and fails with an empty list.
        if ((adshow and 1) != 1) {
            adShowConditionMet = adShowValues!!.any { value -> (adshow and value) == value }
        }

        val recommendedToday = shouldRecommend()
        // A launch count of 0 or 1 blocks ads.
        val secondaryCondition = AppSettings.getAppLaunchCount() > 1
        LogUtil.d(TAG, "$adShowConditionMet, $recommendedToday, $secondaryCondition")
        return adShowConditionMet && recommendedToday && secondaryCondition
    }

    fun shouldRecommend(): Boolean {
        return isRecommendationEnabledOverThreshold(14)
    }

    private fun isRecommendationEnabledOverThreshold(days: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        val storedTime = AppSettings.getRecommendSwitchOnTime()
        val forceEnabled = AppSettings.isRecommendForceEnabled()

        val daysSinceLastSwitchOn = TimeUnit.MILLISECONDS.toDays(currentTime - storedTime)

        // Truncated days must be strictly greater, so a threshold of 14 needs 15 full days.
        // forceEnabled bypasses the time check.
        return daysSinceLastSwitchOn > days || forceEnabled
    }
}
