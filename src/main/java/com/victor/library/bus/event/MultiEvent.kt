package com.victor.library.bus.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import bus.BusEvent

class MultiEvent constructor(
    private val liveDataMaps: HashMap<String, HashMap<String, MutableLiveData<Any>>>,
    private val event: String,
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
        // The inner map for an event is created on first use; later calls reuse it.
        if (liveDataMaps[event] == null) {
            liveDataMaps[event] = hashMapOf()
        }
        // Replacing the tag's LiveData with an empty one means a value set before subscribing is
        // not replayed.
        liveDataMaps[event]?.put(tag, MutableLiveData())
        liveDataMaps[event]?.get(tag)?.observe(owner) { dispatchValue(observer, it) }

    }

    /**
     * 以不接受旧数据的方式注册订阅者，并永久注册
     */
    fun observeForeverFresh(owner: LifecycleOwner, observer: Observer<Any?>) {
        if (liveDataMaps[event] == null) {
            liveDataMaps[event] = hashMapOf()
        }
        liveDataMaps[event]?.put(tag, MutableLiveData())
        val observerForever = Observer<Any?> { dispatchValueForever(observer, it) }
        liveDataMaps[event]?.get(tag)?.observeForever(observerForever)
        // observeForever ignores the owner's lifecycle, so removal is tied to ON_DESTROY here.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Resolves event and tag again at destroy time, so it acts on the instance stored
                // then.
                liveDataMaps[event]?.get(tag)?.removeObserver(observerForever)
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
