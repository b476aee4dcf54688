package com.obroto.lib.common.util

import android.content.Context
import com.obroto.lib.common.app.App
import kotlin.math.abs

/**
 * Points: their worth in yuan at the platform's rate (master data's pltTotalScore points make one
 * yuan), and how often a task was done today (the task data's limits).
 */
object ScoreFormatter {
    /** The worth of [score] points in yuan, e.g. 250 points at 100 a yuan give "2.5". */
    fun format(score: Number?): String {
        val rate = App.instance.getScoreRatio()?.toDoubleOrNull()
        if (rate == null || rate == 0.0) return "0"
        return NumberUtil.format((score?.toDouble() ?: 0.0) / rate)
    }

    fun convertScoreToCurrency(score: Number?) = format(score)
    fun formatMoney(value: Number?, digits: Int) = NumberUtil.format(value, digits)

    /** Times the task [refId] was done today, at most |[limit]|. */
    fun getCompletedCount(refId: String?, limit: Int?): Int {
        val done = App.instance.getTaskData()?.accScoreRsp?.limits?.firstOrNull { it.refId == refId }?.limit ?: 0
        return done.coerceAtMost(abs(limit ?: 0))
    }

    fun calc(refId: String?, limit: Int?) = getCompletedCount(refId, limit)

    /** Opens the Alipay app when it is installed. */
    fun openAlipay(context: Context) {
        context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")?.let { context.startActivity(it) }
    }
}

/** ScoreFormatter under the other names callers import. */
typealias MoneyFormatter = ScoreFormatter
typealias BalanceUtil = ScoreFormatter
