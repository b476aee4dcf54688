/*
 * Routes events between coroutines by their runtime class, with one MutableSharedFlow per class
 * kept in a concurrent map. Each flow is created on first use by either a poster or a collector.
 * Posting emits on Dispatchers.Default inside the caller's scope, and each collector runs in its
 * own scope until its Job or scope is cancelled. The sticky calls ask for a replay of one, but the
 * first call that creates a class's flow fixes its replay count.
 */
package com.obroto.lib.coremodel.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object EventBus {
    val instance: EventBus get() = this

    private val flows = java.util.concurrent.ConcurrentHashMap<Class<*>, MutableSharedFlow<*>>()

    fun <T : Any> post(scope: CoroutineScope, event: T) {
        scope.launch(Dispatchers.Default) {
            // The key is the event's runtime class, so a subclass instance reaches only collectors
            // of that exact subclass.
            dispatch(event, event.javaClass, 0)
        }
    }

    fun <T : Any> postSticky(scope: CoroutineScope, event: T) {
        scope.launch(Dispatchers.Default) {
            dispatch(event, event.javaClass, 1)
        }
    }

    fun <T : Any> collect(scope: CoroutineScope, key: Class<T>, onEvent: suspend (T) -> Unit): Job {
        // The flow is registered before launching, so a later post reaches this key's flow.
        // Collected on the scope's own dispatcher (main for a screen), so handlers may touch views.
        val flow = flowFor(key, 0)
        return scope.launch {
            flow.collect { onEvent(it) }
        }
    }

    fun <T : Any> collectSticky(scope: CoroutineScope, key: Class<T>, onEvent: suspend (T) -> Unit): Job {
        val flow = flowFor(key, 1)
        return scope.launch {
            flow.collect { onEvent(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> flowFor(key: Class<T>, replay: Int): MutableSharedFlow<T> {
        // An existing flow is returned unchanged, so a later call asking for a different replay
        // gets the flow as it was first created.
        return flows.getOrPut(key) {
            MutableSharedFlow<T>(replay = replay)
        } as MutableSharedFlow<T>
    }

    suspend fun <T : Any> dispatch(event: T, clazz: Class<T>, replay: Int) {
        val flow = flowFor(clazz, replay)
        // With replay 0 and no collector the value is dropped; otherwise emit can suspend until
        // every collector has taken it.
        flow.emit(event)
    }

    /**
     * These aliases all start a plain, non-replaying collection and return its Job.
     */
    fun <T : Any> subscribe(scope: CoroutineScope, key: Class<T>, onEvent: suspend (T) -> Unit) = collect(scope, key, onEvent)

    fun <T : Any> observe(scope: CoroutineScope, key: Class<T>, onEvent: suspend (T) -> Unit) = collect(scope, key, onEvent)

    fun <T : Any> observeEvent(scope: CoroutineScope, key: Class<T>, onEvent: suspend (T) -> Unit) = collect(scope, key, onEvent)

    fun <T : Any> collectWithLifecycle(scope: CoroutineScope, key: Class<T>, onEvent: suspend (T) -> Unit) = collect(scope, key, onEvent)

    /**
     * The sticky alias gets the last value only if this class's flow was first created with replay
     * 1.
     */
    fun <T : Any> observeStickyEvent(scope: CoroutineScope, key: Class<T>, onEvent: suspend (T) -> Unit) =
        collectSticky(scope, key, onEvent)
}
