package com.ralsaria.android

import app.analytics.delegate.FontScaleSettings
import app.analytics.model.AuthConfig
import app.coroutine.AppHolder
import app.core.feature.ads.cpu.feed.loader.CpuAdLoader
import app.download.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** News feed (job 33), the Baidu CPU source: CpuAdLoader asks the SDK and its feed source converts the items. */
@RunWith(RobolectricTestRunner::class)
class CpuFeedTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
        AppHolder.init(app)
    }

    /** The SDK answers on the main thread, which is this test's: it is run while the request waits. */
    private fun load(): Resource<*> {
        val result = CoroutineScope(Dispatchers.IO).async { CpuAdLoader().loadFeedAd("weather", 10) }
        while (!result.isCompleted) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun feedLoadsOnceTheContentConfigGivesAnAppId() {
        FontScaleSettings.getInstance().resultLiveData.value = null
        val missing = load()
        assertEquals(Resource.ALT_CODE, missing.code)
        assertNull(missing.data)

        FontScaleSettings.getInstance().resultLiveData.value =
            Resource.success(AuthConfig(AuthConfig.Credentials("cpu-app")))
        val loaded = load()
        assertEquals(Resource.DEFAULT_CODE, loaded.code)
        val feed = loaded.data as app.ads.cpu.feed.AdItem
        val item = feed.items!!.single()
        assertEquals("Ad", item.title)
        assertEquals(0, item.level)
        assertEquals(feed.textPair?.primaryText, item.category)
    }
}
