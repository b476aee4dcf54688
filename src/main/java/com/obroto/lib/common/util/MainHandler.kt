package com.obroto.lib.common.util

import android.os.Handler
import android.os.Looper

/**
 * The one Handler on the main thread.
 */
object MainHandler {
    val instance: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun get(): Handler = instance
}
