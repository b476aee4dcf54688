package com.obroto.lib.common.module

import android.os.CountDownTimer
import listener.CountDownListener

/**
 * Counts down the wait before another SMS code may be asked for, handing each tick and the end
 * to [listener]. isRunning is true from start until the end or cancel.
 */
class SmsCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val listener: CountDownListener?
) {
    private var running = false

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            listener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            running = false
            listener?.onFinish()
        }
    }

    fun isRunning(): Boolean = running

    fun start(): SmsCountDownTimer {
        running = true
        timer.start()
        return this
    }

    fun cancel() {
        running = false
        timer.cancel()
    }
}
