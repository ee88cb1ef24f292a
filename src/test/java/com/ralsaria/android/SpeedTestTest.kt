/*
 * Runs SpeedTestViewModel's test sheet against a MockWebServer. Before each test the server's URL
 * goes into the ralsaria.speedtest property, and it is cleared after. The sheet is built for a
 * hand-made owner held at RESUMED. Each step's block is called directly in order, and then the
 * main looper is drained so posted values land in status and speedResult before they are read.
 */
package com.ralsaria.android

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.recharge.ui.SpeedTestViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Job 14, network speed test: its steps run in order; the ping asks the shell for a hidden host and
 * gets no answer (the wall), and the download goes to the speed-test setting, here this machine's
 * test server, and reports the speed it measured.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    private val server = MockWebServer()

    private val owner = object : LifecycleOwner {
        // RESUMED from the start, so the sheet sees an active lifecycle without an activity.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun start() {
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
        server.start()
        System.setProperty("ralsaria.speedtest", server.url("/speedtest.bin").toString())
    }

    @After
    fun stop() {
        System.clearProperty("ralsaria.speedtest")
        server.shutdown()
    }

    @Test
    fun theStepsPingThenMeasureTheDownloadFromTheTestServer() = runBlocking {
        // 256 KiB sent at 64 KiB per 50 ms gives 4 chunks over about 200 ms, so the measured speed
        // is a positive, finite number.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(256 * 1024))).throttleBody(64 * 1024, 50, TimeUnit.MILLISECONDS))
        val model = SpeedTestViewModel()
        val steps = model.buildTestSheet(owner).items!!
        // Three steps; the failure test takes index 1 as the download.
        assertEquals(3, steps.size)
        for (step in steps) assertTrue(step.block())
        shadowOf(Looper.getMainLooper()).idle()

        // -1 is the status left once every step has run.
        assertEquals(-1, model.status.value)
        assertEquals("/speedtest.bin", server.takeRequest().path)
        val result = model.speedResult.value!!
        // Code 0 marks a measured download, and data holds the speed.
        assertEquals(0, result.code)
        assertTrue(result.data!! > 0)
    }

    @Test
    fun aFailedDownloadReportsAnError() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        val model = SpeedTestViewModel()
        val download = model.buildTestSheet(owner).items!![1]
        // The block still returns true on a server error; the failure shows only as code -1 in
        // speedResult.
        assertTrue(download.block())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, model.speedResult.value!!.code)
    }
}
