package com.ralsaria.android

import ad.interstitial.ConfigInitTask
import ads.interrupt.AdInterruptManager
import ads.interrupt.InterruptServiceImpl
import ads.loader.AdLoader
import app.init.service.AppInitService
import androidx.activity.ComponentActivity
import app.cache.gate.CacheGate
import app.adrid.config.AdMetadata
import com.support.AdLoaderActivity
import org.robolectric.Shadows.shadowOf
import app.http.params.Endpoint
import app.http.params.RequestState
import app.init.function.Option
import app.init.function.Transformer
import app.init.function.ValueConsumer
import app.log.Logger
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The ad mediation (job 41) through the app's own classes: the ad SDK's start steps (GDT's source
 * registered by its init task, the engine and loader handed in by the interrupt module's initializer),
 * the slot config where AdMetadata reads it when no fetch answers (its stored config JSON; the config
 * server's address is a hidden prefix, the wall), and loads through AdLoader. Hidden names stand as
 * their key's digits: the GDT source is "42", its interstitial type "159", and the loader's key "113"
 * is the space "192" (LabelMap).
 */
@RunWith(RobolectricTestRunner::class)
class MediationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val states = CopyOnWriteArrayList<RequestState>()
    private val recorder = ValueConsumer<RequestState> { states += it }

    private fun unit(platform: String, id: String, type: String, sort: Int) =
        """{"platform_name":"$platform","rid_id":"$id","rid_type":"$type","sort":$sort,"cpm":"1.5"}"""

    /**
     * Space 192: a bidding unit of CSJ ("204", its reward video "116"), whose SDK does not start (no app
     * id), then a price unit of GDT's interstitial.
     */
    private val config = """{"modify_version":1,
        "platforms":[{"appid":"gdt-app","ak":"","platform_name":"42"},{"appid":"","ak":"","platform_name":"204"}],
        "spaces":[{"space_id":"192","space_name":"home","ad_type":"159","rid_group":[{"ad_type":"159",
          "ad_request_setting":{"single_res_wait_time":2000,"total_req_out_time":8000},
          "rid":{"bidding":[${unit("204", "u-bid", "116", 1)}],"price":[${unit("42", "u-price", "159", 2)}]}}]}]}"""

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
        Logger.instance.enabled = false
        AdMetadata.Prefs().saveConfigJson(config) // the answer of an earlier start, kept by the app
        // the ad SDK's start steps, in the start's order: the init tasks, then the initializers
        ConfigInitTask().run()
        AppInitService().onAppCreate(app, app, true)
        InterruptServiceImpl().apply {
            onAppCreate(app, app, true)
            onAppAttach(app, true)
        }
        AdInterruptManager.instance.addConsumer(recorder)
    }

    @After
    fun tearDown() {
        AdInterruptManager.instance.removeConsumer(recorder)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: " + states.map { it.kindType.name + "/" + it.note + "/" + it.fallback?.user } }
            // the main looper's clock moves with the wait, for the units' timeouts
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun firstUnitThatAnswersGivesTheAdAndAFailingOneFallsThrough() {
        // preloaded while a screen is up (GDT's interstitial loads on the current activity): the bidding
        // unit's SDK did not start, so it gives no answer within the space's wait and the price unit after
        // it gives the ad
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val loads = CopyOnWriteArrayList<Resource<LoadRequest>>()
        AdLoader.getInstance().loadAdWithListener("113") { loads += it }
        waitFor("the space's ad") { loads.any { it.status == LoadState.LOADED || it.status == LoadState.FAILED } }
        assertTrue(loads.map { it.status }.toString(), loads.any { it.status == LoadState.LOADED })
        val ready = states.first { it.kindType == Endpoint.START }
        assertEquals("u-price", ready.note)
        assertEquals(-6, ready.fallback!!.user.code) // the CSJ unit's wait ran out
        assertEquals("192", ready.source.name)
        assertTrue(CacheGate.isCached("113"))

        // a feature asks the gate for the space's ad: the loader page takes the ready ad and shows it
        val shown = CopyOnWriteArrayList<LoadState>()
        assertTrue(CacheGate.requestNamed(app, "113", false) { shown += it })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AdLoaderActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(AdLoaderActivity::class.java, started).setup().get()
        waitFor("the ad's exposure") { shown.contains(LoadState.SHOWN) || shown.contains(LoadState.FAILED) }
        assertEquals(listOf(LoadState.STARTED, LoadState.LOADED, LoadState.READY, LoadState.SHOWN), shown.distinct())
        assertFalse(CacheGate.isCached("113"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun anInterruptingPredicateRefusesTheRequest() {
        val refuse = Transformer<app.http.params.RequestBuilder, Option> { Option(true, 500021, "limit") }
        AdInterruptManager.instance.addPredicate(refuse)
        try {
            val loads = CopyOnWriteArrayList<Resource<LoadRequest>>()
            AdLoader.getInstance().loadAdWithListener("113") { loads += it }
            waitFor("the refusal") { loads.any { it.status == LoadState.LOADED || it.status == LoadState.FAILED } }
            assertFalse(loads.any { it.status == LoadState.LOADED })
            assertEquals(-2, states.last { it.kindType == Endpoint.SHOW }.fallback!!.user.code)
        } finally {
            AdInterruptManager.instance.removePredicateListener(refuse)
        }
    }
}
