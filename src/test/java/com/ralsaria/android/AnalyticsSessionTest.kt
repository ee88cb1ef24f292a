package com.ralsaria.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.dispatch.SessionManager
import app.config.core.DatabaseProvider
import app.log.Logger as XLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 43, the app's own analytics: events that the session tracks are stored in MainDatabase
 * (`events`, with the `static_props` snapshot that IpInfoClient fills) and StatsUploader uploads
 * them to the app's server (the server setting); a failed upload keeps them, an upload marks them
 * sent, and clearing deletes them.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSessionTest {
    private val server = MockWebServer()
    private val uploads = CopyOnWriteArrayList<String>()
    @Volatile
    private var uploadOk = false

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "GET") {
                    MockResponse().setBody("""{"ip":"10.0.0.7","city":"Town","region":"Shire","country":"XX"}""")
                } else {
                    uploads.add(request.body.readUtf8())
                    if (uploadOk) MockResponse().setBody("""{"attempts":200}""") else MockResponse().setResponseCode(500)
                }
        }
        server.start()
        System.setProperty("ralsaria.server", server.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        // The xlog logger loads its native library by a hidden name (the wall): its switch is off.
        XLogger.instance.enabled = false
        SessionManager.getInstance().attachContext(app)
        SessionManager.getInstance().initialize(app)
    }

    @After
    fun tearDown() {
        System.clearProperty("ralsaria.server")
        server.shutdown()
    }

    private fun <T> db(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(250) { if (condition()) return; Thread.sleep(20) }
        throw AssertionError(what)
    }

    @Test
    fun trackedEventsAreStoredUploadedAndCleared() {
        val session = SessionManager.getInstance()
        waitFor("session ready") { session.isSessionReady }
        waitFor("IP data in the snapshot") { db { DatabaseProvider.staticPropsDao.getFirstRow()?.ip } == "10.0.0.7" }

        session.post("open_page", "page", mapOf("page" to "home"))
        session.post("tap_button", "click", mapOf("button" to "ok"))
        waitFor("two events stored") { db { DatabaseProvider.eventDao.countUnflagged() } == 2 }

        // The server fails: the events stay. The flush that the last store starts may still hold
        // the upload gate, which drops a flush asked meanwhile, so the flush is asked again until one uploads.
        repeat(25) { if (uploads.isEmpty()) { session.flushQueue(); Thread.sleep(200) } }
        assertTrue("failed upload", uploads.isNotEmpty())
        Thread.sleep(200)
        assertEquals(2, db { DatabaseProvider.eventDao.countUnflagged() })

        uploadOk = true
        uploads.clear()
        session.flushQueue()
        waitFor("uploaded") { db { DatabaseProvider.eventDao.countUnflagged() } == 0 }
        assertTrue(uploads.single(), uploads.single().contains("open_page") && uploads.single().contains("tap_button"))
        assertTrue(uploads.single().contains("10.0.0.7"))
        assertEquals(2, db { DatabaseProvider.eventDao.getEventStats().readCount() })

        session.clearCredentials()
        waitFor("cleared") { db { DatabaseProvider.eventDao.getEventStats().readCount() } == 0 }
    }
}
