/*
 * Starts a coroutine on the IO or Main dispatcher, creating a new CoroutineScope on each call
 * rather than sharing one.
 */
package com.obroto.lib.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CoroutineUtil {

    /**
     * 线程切换：IO,运行在IO线程
     */
    fun runOnIO() {
        CoroutineScope(Dispatchers.IO).launch {
        }
    }

    /**
     * 线程切换,运行在Main线程
     */
    fun runOnMain() {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }
}
