package listener

/** Receives the ticks of a [com.obroto.lib.common.module.SmsCountDownTimer]. */
interface CountDownListener {
    fun onTick(millisUntilFinished: Long)

    fun onFinish()
}
