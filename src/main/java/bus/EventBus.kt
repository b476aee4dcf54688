package bus

import androidx.lifecycle.MutableLiveData
import com.victor.library.bus.event.DefaultEvent
import com.victor.library.bus.event.MultiEvent
import com.victor.library.bus.event.MultiStickinessEvent

/**
 * The string-keyed LiveData event bus (the web page's bridge posts to it): an event name maps to
 * one LiveData, or to one per subscriber tag; a post sets the value on each.
 */
object EventBus {
    private val liveDataMap = HashMap<String, MutableLiveData<Any>>()
    private val liveDataMaps = HashMap<String, HashMap<String, MutableLiveData<Any>>>()

    fun with(event: String): BusEvent = DefaultEvent(liveDataMap, event)

    fun with(event: String, tag: String): BusEvent = MultiEvent(liveDataMaps, event, tag)

    fun withSticky(event: String, tag: String): BusEvent = MultiStickinessEvent(liveDataMaps, event, tag)

    /** Any thread: the value reaches the observers on the main thread. */
    fun post(event: String, value: Any = event) {
        liveDataMap[event]?.postValue(value)
        liveDataMaps[event]?.values?.forEach { it.postValue(value) }
    }
}
