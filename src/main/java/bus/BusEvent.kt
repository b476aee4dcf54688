package bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * One subscription to an event of the string-keyed [EventBus]: observed while the owner lives, or
 * for good until the owner is destroyed.
 */
interface BusEvent {
    fun observe(owner: LifecycleOwner, observer: Observer<Any?>)

    fun observeForever(owner: LifecycleOwner, observer: Observer<Any?>)
}
