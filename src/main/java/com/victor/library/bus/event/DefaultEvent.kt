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
        // A new MutableLiveData replaces any stored for this tag, so a value set before this call
        // never reaches the observer.
        liveDataMap[tag] = MutableLiveData()
        liveDataMap[tag]?.observe(owner) { dispatchValue(observer, it) }
    }

    /**
     * 以不接受旧数据的方式注册订阅者，并永久注册
     */
    fun observeForeverFresh(owner: LifecycleOwner, observer: Observer<Any?>) {
        liveDataMap[tag] = MutableLiveData()
        val observerForever = Observer<Any?> { dispatchValueForever(observer, it) }
        liveDataMap[tag]?.observeForever(observerForever)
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
