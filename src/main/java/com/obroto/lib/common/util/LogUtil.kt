package com.obroto.lib.common.util

import android.util.Log

/**
 * Logging through android.util.Log; each level has the short and the long name callers use.
 */
object LogUtil {
    fun d(tag: String?, msg: String?) = Log.d(tag, msg ?: "")
    fun debug(tag: String?, msg: String?) = d(tag, msg)
    fun log(tag: String?, msg: String?) = d(tag, msg)
    fun i(tag: String?, msg: String?) = Log.i(tag, msg ?: "")
    fun info(tag: String?, msg: String?) = i(tag, msg)
    fun w(tag: String?, msg: String?) = Log.w(tag, msg ?: "")
    fun warn(tag: String?, msg: String?) = w(tag, msg)
    fun e(tag: String?, msg: String?, tr: Throwable? = null) = Log.e(tag, msg ?: "", tr)
    fun error(tag: String?, msg: String?) = e(tag, msg)
}
