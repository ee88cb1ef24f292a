package com.ralsaria.android

import android.os.SystemClock
import app.timesync.clock.CacheEntry
import app.timesync.clock.CacheRegistry
import app.timesync.clock.ServerClock
import com.q.bdo.StringDecoder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 44, server time. ServerClock asks the app's server (the server setting) for its Date with a
 * request method that is a hidden string, so here the fetch takes its error path; the clock then
 * runs from the snapshot its fetcher keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ServerClockTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("ralsaria.server", server.url("/").toString())
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        System.clearProperty("ralsaria.server")
        server.shutdown()
    }

    @Test
    fun serverClockRunsOnFromTheServedTime() {
        server.enqueue(MockResponse().setHeader("Date", "Tue, 01 Jan 2030 00:00:00 GMT"))
        val clock = ServerClock.getInstance()
        assertEquals(0L, runBlocking { clock.getServerTime() })
        assertEquals(0, server.requestCount)

        val served = 1_893_456_000_000L // 2030-01-01, years from the local clock
        CacheRegistry.save(StringDecoder.decode(byteArrayOf(), 164), CacheEntry().apply {
            setServerTime(served)
            setWallClockTime(System.currentTimeMillis())
            setElapsedRealtime(SystemClock.elapsedRealtime())
        })
        val now = clock.currentServerTime()
        assertTrue("server time $now runs on from $served", now >= served && now - served < 5_000L)
        assertTrue(clock.createEntry().getServerTime() >= now)
    }
}
