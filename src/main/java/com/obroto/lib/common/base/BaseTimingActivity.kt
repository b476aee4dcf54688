/*
 * Measures how long the activity stays in the foreground by adding wall-clock segments into one
 * running total that is never reset. onStart turns timing on and opens a segment, onPause closes
 * the open segment into the total, and onResume opens a new one only when none is open. onStop
 * closes any open segment, logs the total and turns timing off until the next onStart, so later
 * visits keep adding to the same total.
 */
package com.obroto.lib.common.base

import androidx.viewbinding.ViewBinding

import com.obroto.lib.common.util.LogUtil

abstract class BaseTimingActivity<VB : ViewBinding> : BindingActivity<VB>() {

    private var isTiming = false
    private var segmentStartMillis = 0L
    private var pausedMillis = 0L
    /**
     * Sum of all closed segments in milliseconds; getCurrentStayMillis adds the open segment on
     * top of it.
     */
    private var totalStayMillis = 0L

    override fun onDestroy() {
        super.onDestroy()
        if (isTiming) {
            // 页面销毁时：结束计时并输出总停留时长
            finishTiming()
            isTiming = false
            LogUtil.log(TAG, "页面销毁，总停留时长: ${formatDuration(totalStayMillis)}")
        }
    }

    override fun onPause() {
        super.onPause()
        if (isTiming) {
            // 页面暂停时：保存本次分段时长，并累积到总时长
            accumulateSegment()
            LogUtil.log(TAG, "页面暂停计时")
        }
    }

    override fun onResume() {
        super.onResume()
        // The zero check stops the onResume that directly follows onStart from restarting the
        // segment onStart just opened.
        if (isTiming && segmentStartMillis == 0L) {
            // 页面恢复时：开始新的停留分段
            segmentStartMillis = System.currentTimeMillis()
            LogUtil.log(TAG, "页面恢复计时")
        }
    }

    override fun onStart() {
        super.onStart()
        isTiming = true
        segmentStartMillis = System.currentTimeMillis()
        LogUtil.log(TAG, "页面开始计时")
    }

    override fun onStop() {
        super.onStop()
        if (isTiming) {
            // 页面停止时：结束当前分段的停留
            finishTiming()
            isTiming = false
            LogUtil.log(TAG, "页面停止计时，总停留时长: ${formatDuration(totalStayMillis)}")
        }
    }

    // 结束计时：将当前分段的时长累积到总停留时长
    fun finishTiming() {
        accumulateSegment()
    }

    // 暂停当前停留分段，并计算该分段的时长，将该分段的时长和之前的累计时长相加，得到总停留时长，最后清空当前分段的起始时间和暂停时长
    fun accumulateSegment() {
        // Zero marks no open segment, so the onPause-then-onStop sequence counts a segment only
        // once.
        if (segmentStartMillis > 0) {
            val segmentStay = System.currentTimeMillis() - segmentStartMillis
            totalStayMillis += segmentStay
            segmentStartMillis = 0L
            pausedMillis = 0L
            LogUtil.log(TAG, "暂停计时，本次停留时长: ${formatDuration(segmentStay)}")
        }
    }

    // 格式化时长
    fun formatDuration(millis: Long): String {
        // Sub-second remainders are dropped; for example 3725000 ms gives 3725 s, so 1 hour, 125 %
        // 60... rather (3725 % 3600) / 60 = 2 minutes and 5 seconds, formatted with hours first.
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return when {
            hours > 0 -> "${hours}小时${minutes}分${remainingSeconds}秒"
            minutes > 0 -> "${minutes}分${remainingSeconds}秒"
            else -> "${remainingSeconds}秒"
        }
    }

    // 获取当前停留时长（单位：毫秒）
    fun getCurrentStayMillis(): Long {
        // While a segment is open the elapsed time is added live without closing it; otherwise
        // only the closed total is returned.
        return if (isTiming && segmentStartMillis > 0) {
            val currentSegment = System.currentTimeMillis() - segmentStartMillis
            totalStayMillis + currentSegment
        } else {
            totalStayMillis
        }
    }

    // 获取当前停留时长（单位：秒）
    fun getCurrentStaySeconds(): Long = getCurrentStayMillis() / 1000

}
