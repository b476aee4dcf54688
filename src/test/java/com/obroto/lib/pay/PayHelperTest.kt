/*
 * Checks PayHelper's PayTask path: posting message 258 with an order string makes it report the
 * outcome once through onPlayComplete, and the answer is set with PayTask.setAnswerForTest. With
 * no answer set the payment counts as failed, and only the answer 9000 counts as paid; the answer
 * is reset after each test.
 */
package com.obroto.lib.pay

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import callback.PayCallback
import com.alipay.sdk.app.PayTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayHelperTest {
    private val results = mutableListOf<Boolean>()

    private fun aliPay(): Boolean {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val helper = PayHelper(activity, object : PayCallback {
            override fun onPlayComplete(msg: String?, isPaySuccess: Boolean) { results.add(isPaySuccess) }
            override fun onAuthComplete(msg: String?, isAuthSuccess: Boolean) {}
        })
        helper.postMessage(258, "order")
        // Waits up to 5 seconds, idling the main looper between sleeps, until the callback has
        // recorded a result; exactly one result is expected.
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, results.size)
        return results[0]
    }

    @After
    fun unpaidAgain() = PayTask.setAnswerForTest(null)

    @Test
    fun onlyAnAnswerOf9000CountsAsPaid() {
        assertEquals(false, aliPay())
        // results is shared by both calls, so it is cleared before the second payment.
        results.clear()
        PayTask.setAnswerForTest("9000")
        assertEquals(true, aliPay())
    }
}
