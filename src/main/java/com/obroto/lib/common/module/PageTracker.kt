package com.obroto.lib.common.module

import android.os.SystemClock
import com.obroto.lib.common.util.LogUtil

/**
 * Page dwell times: a page starts (or resumes) being shown and ends (or pauses); each end logs
 * how long the page was shown.
 */
object PageTracker {
    private const val TAG = "PageTracker"
    private val started = HashMap<String, Long>()

    fun onPageStart(page: String) {
        started[page] = SystemClock.elapsedRealtime()
    }

    fun onPageEnd(page: String) {
        val start = started.remove(page) ?: return
        LogUtil.d(TAG, "$page shown ${SystemClock.elapsedRealtime() - start} ms")
    }

    fun resumePage(page: String) = onPageStart(page)
    fun pausePage(page: String) = onPageEnd(page)
}
