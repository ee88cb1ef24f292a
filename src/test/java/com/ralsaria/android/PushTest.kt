package com.ralsaria.android

import app.ads.cpu.feed.ApiResult
import app.ads.cpu.feed.Message
import app.core.runtime.AppRuntime
import app.flow.ext.ApiClientFactory
import app.push.api.MessageApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 44, push: MessageApi goes through the app's own network code (ApiClientFactory) to the app's
 * server (the server setting). ActionReceiver's check reads WallpaperManager.getWallpaperInfo, which
 * Robolectric 4.18 cannot answer on SDK 35 (its shadow needs a class of SDK 36), so it is not run here.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("ralsaria.server", server.url("/").toString())
        AppStart.behindTheWall(app)
    }

    @After
    fun tearDown() {
        System.clearProperty("ralsaria.server")
        server.shutdown()
    }

    @Test
    fun messagesComeFromTheServerSetting() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"sid":"s1","data":{"version":"7","res":[{"f":"News"},{"f":"More"}]}}"""))
        val api = ApiClientFactory.createService(AppRuntime.buildBaseUrl(AppRuntime.currentServer()), MessageApi::class.java)

        val result: ApiResult<List<Message>> = runBlocking { api.fetchMessages("1", "2.0", "news", "p", "c", "a").await() }

        val request = server.takeRequest()
        assertEquals("/msgApi/v4", request.requestUrl!!.encodedPath)
        assertEquals("getMsg", request.requestUrl!!.queryParameter("vgtype"))
        assertEquals("news", request.requestUrl!!.queryParameter("ctype"))
        assertEquals(0, result.errno)
        assertEquals("7", result.data!!.version)
        assertEquals(2, result.data!!.value!!.size)
    }
}
