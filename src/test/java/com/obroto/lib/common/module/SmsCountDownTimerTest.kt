/*
 * Checks SmsCountDownTimer against the main looper's fake clock: ticks reach the listener, finish
 * fires once, and cancel silences both. The listener records each tick rounded to whole seconds
 * and counts finishes; JUnit makes a new instance per test, so both start empty.
 */
package com.obroto.lib.common.module

import android.os.Looper
import listener.CountDownListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmsCountDownTimerTest {

    private val seconds = mutableListOf<Long>()
    private var finished = 0
    private val listener = object : CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            // Adding 500 before dividing rounds to the nearest second, so 2996 ms becomes 3.
            seconds += (millisUntilFinished + 500) / 1000
        }

        override fun onFinish() {
            finished++
        }
    }

    @Test
    fun countsDownEachSecondThenFinishesOnce() {
        val timer = SmsCountDownTimer(3000L, 1000L, listener).start()
        assertTrue(timer.isRunning())
        // 3500 ms covers the whole 3-second countdown plus slack for the final callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(3L, seconds.first())
        assertTrue(seconds.containsAll(listOf(2L, 1L)))
        assertEquals(1, finished)
        assertFalse(timer.isRunning())
    }

    @Test
    fun cancelStopsTheCountdownWithoutFinishing() {
        val timer = SmsCountDownTimer(60_000L, 1000L, listener).start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        timer.cancel()
        val ticks = seconds.size
        // 70 s is past the 60 s total, so any tick or finish still scheduled would have run by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70_000))
        assertFalse(timer.isRunning())
        assertEquals(ticks, seconds.size)
        assertEquals(0, finished)
    }
}
