package com.obroto.lib.coremodel.bus

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {
    @Test
    fun aStickyEventPostedUnderOneNameReachesCollectorsOfTheOther() = runBlocking {
        // the question view models post TimestampEvent, the bill screen TimeEvent; the driving home collects TimestampEvent
        EventBus.postSticky(this, TimeEvent(7L))
        val time = CompletableDeferred<Long>()
        val job = EventBus.observeStickyEvent(this, TimestampEvent::class.java) { time.complete(it.ts) }
        assertEquals(7L, withTimeout(5_000) { time.await() })
        job.cancel()

        // the store list posts StoreSelectedEvent, the pickup screen collects StoreChangedEvent
        EventBus.instance.postSticky(this, StoreSelectedEvent(8L))
        val store = CompletableDeferred<Long>()
        val job2 = EventBus.collectSticky(this, StoreChangedEvent::class.java) { store.complete(it.ts) }
        assertEquals(8L, withTimeout(5_000) { store.await() })
        job2.cancel()
    }
}
