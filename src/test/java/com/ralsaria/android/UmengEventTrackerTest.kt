/*
 * Registers UmengEventTracker as a listener of the shared EventDispatcher, sends one event, and
 * polls the local file umeng.log until the event's name appears, then checks its parameters. Next
 * it turns the dispatcher's debug flag off, sends a second event and checks after a fixed wait
 * that the file does not hold it. The tracker is removed from the dispatcher, a singleton, at the
 * end.
 */
package com.ralsaria.android

import analytics.umeng.UmengEventTracker
import app.event.EventDispatcher
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.LocalLog

/** Job 43, Umeng: an event the dispatcher sends reaches the Umeng tracker, which keeps it in the stand-in's local log. */
@RunWith(RobolectricTestRunner::class)
class UmengEventTrackerTest {
    @Test
    fun dispatchedEventsGoToTheUmengLog() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        UMConfigure.preInit(app, "key", "channel")
        val tracker = UmengEventTracker()
        EventDispatcher.instance.addListener(tracker)

        EventDispatcher.instance.trackEvent("page_open", "show", "home", mapOf("from" to "launcher"))

        val log = LocalLog.file(app, "umeng.log")
        // Polls 100 times at most, 20 ms apart (about 2 s), because the line may be written after
        // trackEvent returns. Once the name is there, the loop keeps running without sleeping.
        repeat(100) { if (!log.exists() || !log.readText().contains("page_open")) Thread.sleep(20) }
        assertTrue(log.readText(), log.readText().contains("event page_open {"))
        assertTrue(log.readText().contains("from=launcher"))
        EventDispatcher.instance.debug = false
        EventDispatcher.instance.trackEvent("page_close", "hide", "home", emptyMap())
        // The wait only shows that the event is absent within 300 ms.
        Thread.sleep(300)
        assertTrue("off while the dispatcher's debug switch is off", !log.readText().contains("page_close"))
        EventDispatcher.instance.removeListener(tracker)
    }
}
