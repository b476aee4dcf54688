package com.obroto.lib.common.util

import android.content.Context

/**
 * Converts between pixels and dp at the screen's density.
 */
object DensityUtil {
    fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

/** DensityUtil under the other name callers import. */
typealias DimenUtil = DensityUtil
