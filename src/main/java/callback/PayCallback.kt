package callback

/**
 * Outcomes PayHelper reports on the main thread: payments to onPlayComplete, signing and
 * authorization to onAuthComplete.
 */
interface PayCallback {
    fun onPlayComplete(msg: String?, isPaySuccess: Boolean)

    fun onAuthComplete(msg: String?, isAuthSuccess: Boolean)
}
