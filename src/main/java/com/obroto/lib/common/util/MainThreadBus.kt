package com.obroto.lib.common.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A message bus on the main thread: screens register, and every Message sent through the handler
 * reaches each registered Listener and Subscriber. Also runs code on the main thread.
 */
class MainThreadBus private constructor() {

    interface Listener {
        fun onMessage(message: Message)
    }

    interface Subscriber {
        fun handleMessage(msg: Message?)
    }

    private val receivers = CopyOnWriteArrayList<Any>()

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            receivers.forEach {
                (it as? Listener)?.onMessage(msg)
                (it as? Subscriber)?.handleMessage(msg)
            }
        }
    }

    fun register(receiver: Any) {
        if (!receivers.contains(receiver)) receivers.add(receiver)
    }

    fun unregister(receiver: Any) {
        receivers.remove(receiver)
    }

    fun post(block: () -> Unit) = handler.post(block)

    /** Runs now when already on the main thread, else posts. */
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance by lazy { MainThreadBus() }
        fun instance() = instance
        fun getInstance() = instance

        @get:JvmName("handlerValue")
        val handler get() = instance.handler
        fun handler() = handler
        fun getHandler() = handler
        fun mainHandler() = handler
    }
}
