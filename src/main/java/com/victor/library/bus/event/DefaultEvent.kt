package com.victor.library.bus.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import bus.BusEvent

class DefaultEvent constructor(
    private val liveDataMap: HashMap<String, MutableLiveData<Any>>,
    private val tag: String
) : BusEvent {

    override fun observeForever(owner: LifecycleOwner, observer: Observer<Any?>) {
        observeForeverFresh(owner, observer)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<Any?>) {
        observeFresh(owner, observer)
    }

    /**
     * 以不接受旧数据的方式注册订阅者
     */
    fun observeFresh(owner: LifecycleOwner, observer: Observer<Any?>) {
        // The tag's LiveData is shared by all subscribers; a value set before subscribing is
        // skipped so it is not replayed.
        val liveData = liveDataMap.getOrPut(tag) { MutableLiveData() }
        var stale: Any? = liveData.value
        liveData.observe(owner) {
            val skip = stale != null && it === stale
            stale = null
            if (!skip) dispatchValue(observer, it)
        }
    }

    /**
     * 以不接受旧数据的方式注册订阅者，并永久注册
     */
    fun observeForeverFresh(owner: LifecycleOwner, observer: Observer<Any?>) {
        val liveData = liveDataMap.getOrPut(tag) { MutableLiveData() }
        var stale: Any? = liveData.value
        val observerForever = Observer<Any?> {
            val skip = stale != null && it === stale
            stale = null
            if (!skip) dispatchValueForever(observer, it)
        }
        liveData.observeForever(observerForever)
        // observeForever is not bound to the owner, so the observer is detached by hand when the
        // owner is destroyed.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Looks up whatever instance the map holds for the tag at destroy time.
                liveDataMap[tag]?.removeObserver(observerForever)
            }
        })
    }

    companion object {
        private fun dispatchValue(observer: Observer<Any?>, any: Any?) {
            observer.onChanged(any)
        }

        private fun dispatchValueForever(observer: Observer<Any?>, any: Any?) {
            observer.onChanged(any)
        }
    }
}
