package com.victor.library.bus.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import bus.BusEvent

class MultiStickinessEvent constructor(
    private val liveDataMaps: HashMap<String, HashMap<String, MutableLiveData<Any>>>,
    private val event: String,
    private val tag: String
) : BusEvent {

    override fun observeForever(owner: LifecycleOwner, observer: Observer<Any?>) {
        observeForeverSticky(owner, observer)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<Any?>) {
        observeSticky(owner, observer)
    }

    /**
     * 以接受旧数据的方式注册订阅者
     */
    fun observeSticky(owner: LifecycleOwner, observer: Observer<Any?>) {
        if (liveDataMaps[event] == null) {
            liveDataMaps[event] = hashMapOf()
        }
        // A LiveData is created only when the tag has none, so a value already set on an existing
        // one is delivered on subscribe.
        if (liveDataMaps[event]?.containsKey(tag) == false || liveDataMaps[event]?.get(tag) == null) {
            liveDataMaps[event]?.put(tag, MutableLiveData())
        }
        // Captured so the companion dispatcher can reach the private maps and register again.
        val stickinessEvent = this
        val liveData = liveDataMaps[event]?.get(tag)
        liveData?.observe(owner) { dispatchValueSticky(observer, stickinessEvent, owner, it, liveData) }
    }

    /**
     * 以接受旧数据的方式注册订阅者，并永久注册
     */
    fun observeForeverSticky(owner: LifecycleOwner, observer: Observer<Any?>) {
        if (liveDataMaps[event] == null) {
            liveDataMaps[event] = hashMapOf()
        }
        if (liveDataMaps[event]?.containsKey(tag) == false || liveDataMaps[event]?.get(tag) == null) {
            liveDataMaps[event]?.put(tag, MutableLiveData())
        }
        val stickinessEvent = this
        val liveData = liveDataMaps[event]?.get(tag)
        val observerForever = Observer<Any?> {
            dispatchValueForeverSticky(observer, stickinessEvent, owner, it, liveData)
        }
        liveData?.observeForever(observerForever)
        // observeForever is not lifecycle-aware, so the observer is removed when the owner is
        // destroyed.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                liveDataMaps[event]?.get(tag)?.removeObserver(observerForever)
            }
        })
    }

    companion object {
        private fun dispatchValueSticky(
            observer: Observer<Any?>,
            stickinessEvent: MultiStickinessEvent,
            owner: LifecycleOwner,
            any: Any?,
            delivered: MutableLiveData<Any>?
        ) {
            // The observer gets the value first. An empty LiveData then takes the tag's slot so
            // this value is not delivered again; the tag's other subscribers of the same value
            // find it swapped already and join that one. Subscribing anew keeps later values
            // flowing through the fresh instance.
            observer.onChanged(any)
            // 分发后换成新的 LiveData 并重新订阅
            if (stickinessEvent.liveDataMaps[stickinessEvent.event]?.get(stickinessEvent.tag) === delivered) {
                stickinessEvent.liveDataMaps[stickinessEvent.event]?.put(
                    stickinessEvent.tag,
                    MutableLiveData()
                )
            }
            stickinessEvent.observeSticky(owner, observer)
        }

        private fun dispatchValueForeverSticky(
            observer: Observer<Any?>,
            stickinessEvent: MultiStickinessEvent,
            owner: LifecycleOwner,
            any: Any?,
            delivered: MutableLiveData<Any>?
        ) {
            // Same order as the lifecycle-bound case: deliver, swap in an empty LiveData (once per
            // value), then register forever again on it.
            observer.onChanged(any)
            // 分发后换成新的 LiveData 并重新订阅
            if (stickinessEvent.liveDataMaps[stickinessEvent.event]?.get(stickinessEvent.tag) === delivered) {
                stickinessEvent.liveDataMaps[stickinessEvent.event]
                    ?.put(stickinessEvent.tag, MutableLiveData())
            }
            stickinessEvent.observeForeverSticky(owner, observer)
        }
    }
}
