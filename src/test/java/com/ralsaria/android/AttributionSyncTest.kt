package com.ralsaria.android

import app.attribution.sync.AttributionSync
import app.attribution.sync.RunOnceTask
import app.analytics2.UserSession
import app.db.query.rule.ResolveEntry
import app.state.AppGlobals
import app.log.Logger as XLogger
import app.tracking.result.AttributionData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 43, attribution: the sync's start task fetches the attributed user's strategy from the app's
 * server (the server setting) at /attribution-api/postback/v2/strategy/{uid}; a strategy unit is
 * posted back to /attribution-api/postback/v2/event once, and marked sent; a post-back that fails
 * schedules a retry. The answers' field names are hidden strings, so the served JSON carries the keys'
 * digits.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionSyncTest {
    private val server = MockWebServer()
    private val posts = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        System.clearProperty("ralsaria.server")
        server.shutdown()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(250) { if (condition()) return; Thread.sleep(20) }
        throw AssertionError(what)
    }

    @Test
    fun strategyFetchedAndUnitPostedBackOnce() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "GET") {
                    MockResponse().setBody(
                        """{"228":200,"3":{"strategy_id":7,"strategy_ver":2,"callback_aim_module_array":[{"callback_aim_template":"activate","modules":[]}]}}"""
                    )
                } else {
                    posts.add(request.path + " " + request.body.readUtf8())
                    if (posts.size > 1) MockResponse().setResponseCode(500) // the server fails from the second post on
                    else MockResponse().setBody("""{"228":200,"3":{}}""")
                }
        }
        server.start()
        System.setProperty("ralsaria.server", server.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        // what the start task com.zenmeno.setup.AppInitializer sets (not built yet): the key-value store's app
        if (AppGlobals.application == null) AppGlobals.application = app
        // the xlog logger loads its native library by a hidden name (the wall): its switch is off
        XLogger.instance.enabled = false
        UserSession.attributionFlow.value = AttributionData().apply { setUserId("u1") }

        RunOnceTask().run()
        waitFor("strategy fetched") { AttributionSync.cachedEvents.isNotEmpty() }
        assertEquals("/attribution-api/postback/v2/strategy/u1", server.takeRequest().path)
        val unit = AttributionSync.cachedEvents.single()
        assertEquals("7", unit.id)

        AttributionSync.enqueueEvents(listOf(ResolveEntry(unit)))
        waitFor("posted back") { AttributionSync.isEventSent(unit, null) }
        val post = posts.single()
        assertTrue(post, post.startsWith("/attribution-api/postback/v2/event ") && post.contains("\"uid\":\"u1\"") && post.contains("\"strategy_id\":7"))

        AttributionSync.enqueueEvents(listOf(ResolveEntry(unit)))
        Thread.sleep(300)
        assertEquals(1, posts.size)

        // the unit again, for a window period that its rule resolved to ("138": the periods' name): not yet
        // sent, its post fails, and a retry is scheduled
        AttributionSync.enqueueEvents(listOf(ResolveEntry(unit, ResolveEntry.Outcome("138", listOf("1")))))
        waitFor("retry scheduled") { AttributionSync.isRetryScheduled() }
        assertEquals(2, posts.size)
    }
}
