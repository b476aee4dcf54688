package com.obroto.lib.common.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.obroto.lib.common.app.App

/**
 * Short and long toasts from any thread; an empty message shows nothing.
 */
object ToastUtil {
    fun show(msg: CharSequence?) = show(msg, Toast.LENGTH_SHORT)

    fun showToast(msg: CharSequence?) = show(msg)

    fun showLong(msg: CharSequence?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: CharSequence?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        val toast = { Toast.makeText(App.instance, msg, duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast() else Handler(Looper.getMainLooper()).post(toast)
    }
}
