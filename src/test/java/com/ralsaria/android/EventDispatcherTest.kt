/*
 * Checks that EventDispatcher's shared instance hands tracked events to a registered Backend in
 * the order they were sent, and that an event is dropped while any installed Transmitter returns
 * failure. The fake backend records each event as its category plus two params, read under decoded
 * keys, into a copy-on-write list. Delivery may come from another thread, so the list must
 * tolerate concurrent adds, and the test polls it through awaitReceived instead of reading it
 * right away. MMKV is initialised before the backend is added, once per test.
 */
package com.ralsaria.android

import app.event.Backend
import app.event.EventDispatcher
import app.event.TrackerConfig
import app.event.Transmitter
import app.util.text.codec.common.StringCodec
import com.string.codec.StringDecoder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** Job 43's event bus: events reach the analytics backends in the order sent, unless a transmitter refuses one. */
@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    private val received = CopyOnWriteArrayList<String>()

    private val backend = object : Backend {
        override fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>) {
            // The strings the test expects show that these two params must carry the action and
            // the label, e.g. "c3/a3/l3" for trackEvent("c3", "a3", "l3", ...).
            received.add("$category/${params[StringCodec.decode(byteArrayOf(), 201)]}/${params[StringDecoder.decode(byteArrayOf(), 12)]}")
        }
        override fun send(payload: String) {}
        override fun setRetryCount(retries: Int) {}
        override fun setBatchSize(size: Int) {}
        override fun setLevel(level: Int) {}
    }

    private fun transmitter(ok: Boolean) = object : Transmitter {
        override fun transmit(eventName: String, category: String, action: String, params: Map<String, Any>) =
            if (ok) Transmitter.TransmitResult.success else Transmitter.TransmitResult.failure
    }

    /**
     * Polls every 10 ms for at most 5 s until count events have arrived. A timeout returns
     * silently, so the assertEquals that follows is what reports the shortfall.
     */
    private fun awaitReceived(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (received.size < count && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Before
    fun start() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        EventDispatcher.instance.addListener(backend)
    }

    @Test
    fun eventsReachBackendsInOrderUnlessATransmitterRefuses() {
        for (i in 1..20) EventDispatcher.instance.trackEvent("c$i", "a$i", "l$i", emptyMap())
        awaitReceived(20)
        assertEquals((1..20).map { "c$it/a$it/l$it" }, received.toList())

        // Only the event sent while the refusing transmitter is installed should be lost; once it
        // is removed, "passed" goes through with just the passing one in place.
        val refusing = transmitter(false)
        val passing = transmitter(true)
        TrackerConfig.getInstance().addTransmitter(passing)
        TrackerConfig.getInstance().addTransmitter(refusing)
        EventDispatcher.instance.trackEvent("refused", "a", "l", emptyMap())
        TrackerConfig.getInstance().removeTransmitter(refusing)
        EventDispatcher.instance.trackEvent("passed", "a", "l", emptyMap())
        TrackerConfig.getInstance().removeTransmitter(passing)
        awaitReceived(21)
        // awaitReceived(21) returns as soon as 21 events exist, so this extra wait gives a wrongly
        // delivered "refused" event time to arrive before the last check.
        Thread.sleep(100)
        assertEquals(listOf("passed/a/l"), received.drop(20))
    }
}
