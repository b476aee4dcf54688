package com.obroto.lib.common.util

import android.annotation.SuppressLint
import android.content.Context

/**
 * Height of the status bar, from the system's dimension.
 */
object StatusBarUtils {
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

/** StatusBarUtils under the other name callers import. */
typealias StatusBarHelper = StatusBarUtils
