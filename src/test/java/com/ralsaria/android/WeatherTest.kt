package com.ralsaria.android

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import app.cache.CacheManager
import app.cache.model.AddressInfo
import app.data.repository.ContentRepository
import app.data.repository.MapViewModel
import app.data.repository.NetworkRepository
import app.lifecycle.rx.ValueHolder
import app.util.crypto.strings.StringCipher
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.core.Observable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Job 32, weather. ContentRepository asks the weather server (the server setting, here a
 * MockWebServer) for `cy/realtime`, `cy/hourly`, `cy/daily` and `cy/minutely`, keeps each answer in
 * the KvDatabase cache (CacheManager) and serves a fresh cached answer without asking again; a point
 * that MapViewModel sets gets its daily weather (NetworkRepository). The answers' status words are
 * hidden strings, so the served data come from the same hidden calls that the app makes.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    companion object {
        /** One server for the run: ApiHolder and NetworkModule keep the address they are first made with. */
        val server = MockWebServer().apply { start() }

        /** Waits (at most 5 s) for the KvDatabase entry that the app writes in the background. */
        fun awaitStored(key: String) {
            val end = System.currentTimeMillis() + 5_000
            while (CacheManager.getRx().getEntry(key).blockingGet() == null && System.currentTimeMillis() < end) Thread.sleep(10)
        }
    }

    private val ok = StringCipher.decode(byteArrayOf(), 119)

    @Before
    fun setUp() {
        System.setProperty("ralsaria.server", server.url("/").toString())
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
    }

    @After
    fun tearDown() = System.clearProperty("ralsaria.server").let { }

    private class Outcome<T>(val values: MutableList<T> = mutableListOf(), var error: Throwable? = null)

    /** Subscribes and runs the main looper until the answer (from the io thread) has come. */
    private fun <T : Any> Observable<T>.settle(): Outcome<T> {
        val outcome = Outcome<T>()
        subscribe({ outcome.values += it }, { outcome.error = it })
        val end = System.currentTimeMillis() + 10_000
        while (outcome.values.isEmpty() && outcome.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    private fun realtime(status: String, temperature: Float) =
        """{"status":"$ok","result":{"realtime":{"status":"$status","temperature":$temperature}}}"""

    @Test
    fun theSameCityAskedTwiceWithinTheHoldReachesTheServerOnce() {
        val asked = server.requestCount
        server.enqueue(MockResponse().setBody(realtime(StringCipher.decode(byteArrayOf(), 136), 21.5f)))
        val fetched = ContentRepository.loadRealtime("116.40", "39.90", "twice").settle()
        assertEquals(21.5f, fetched.values.single().temperature)
        assertEquals("/cy/realtime/v2?x=116.40&y=39.90", server.takeRequest().path)
        assertEquals(21.5f, (ContentRepository.itemsLiveData.value as ValueHolder.PresentValue).value!!.temperature)

        // the answer is written to KvDatabase in the background; the second ask is served from it
        awaitStored(StringDecoder.decode(byteArrayOf(), 204) + "twice")
        val cached = ContentRepository.loadRealtime("116.40", "39.90", "twice").settle()
        assertEquals(21.5f, cached.values.single().temperature)
        assertEquals(asked + 1, server.requestCount)
    }

    @Test
    fun aSetPointGetsItsDailyWeather() {
        val place = AddressInfo().apply { name = "Beijing"; adminCode = "1101"; longitude = "116.40"; latitude = "39.90" }
        MapViewModel.setPoint(place)
        awaitStored(app.strings.codec.StringDecoder.decode(byteArrayOf(), 71))

        server.enqueue(MockResponse().setBody("""{"status":"${StringCipher.decode(byteArrayOf(), 62)}","result":{"daily":""" +
            """{"status":"${StringDecoder.decode(byteArrayOf(), 165)}","temperature":[{"date":"2026-12-19","min":12.4,"max":20.6}]}}}"""))
        NetworkRepository.loadModels()
        val temperatures = { (ContentRepository.articleLiveData.value as? ValueHolder.PresentValue)?.value?.temperature }
        val until = System.currentTimeMillis() + 10_000
        while (temperatures()?.size != 1 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(12.4f to 20.6f, temperatures()!!.single().let { it.min to it.max })
        assertEquals("/cy/daily/v4?x=116.40&y=39.90", server.takeRequest(0, TimeUnit.SECONDS)?.path)
    }

    @Test
    fun dailyAnswerKeepsTheServersTime() {
        val body = """{"status":"${StringCipher.decode(byteArrayOf(), 62)}","server_time":1700001234,""" +
            """"result":{"daily":{"status":"${StringDecoder.decode(byteArrayOf(), 165)}"}}}"""
        server.enqueue(MockResponse().setBody(body))
        val daily = ContentRepository.fetchDaily("116.40", "39.90", "city").settle().values.single()
        assertEquals(1700001234L, daily.fetchTime)
        assertEquals("/cy/daily/v4?x=116.40&y=39.90", server.takeRequest().path)
    }

    @Test
    fun minutelyAnswerComesFromTheMinutelyService() {
        val body = """{"status":"${StringCipher.decode(byteArrayOf(), 57)}","result":{"minutely":""" +
            """{"status":"${StringCipher.decode(byteArrayOf(), 178)}","precipitation_2h":[0.5,0.25]}}}"""
        server.enqueue(MockResponse().setBody(body))
        val detail = ContentRepository.loadMinutely("116.40", "39.90", "city").settle().values.single()
        assertEquals(listOf(0.5f, 0.25f), detail.precipitation2h)
        assertEquals("/cy/minutely/v2?x=116.40&y=39.90", server.takeRequest().path)
        assertTrue(ContentRepository.precipitationLiveData.value!!.isPresent)
    }

    @Test
    fun serverErrorAndEmptyAnswerLeaveTheNamedState() {
        server.enqueue(MockResponse().setBody(realtime(StringCipher.decode(byteArrayOf(), 136), 3f)))
        ContentRepository.fetchRealtime("1", "2", "").settle()
        assertTrue(ContentRepository.itemsLiveData.value!!.isPresent)
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = ContentRepository.loadRealtime("1", "2", "error").settle()
        assertTrue(failed.error != null)
        assertTrue(ContentRepository.itemsLiveData.value!!.isNamed)

        server.enqueue(MockResponse().setBody("{}"))
        val empty = ContentRepository.fetchHourly("1", "2", "empty").settle()
        assertTrue(empty.error is RuntimeException)
        assertTrue(ContentRepository.pageLiveData.value!!.isNamed)
        assertEquals(null, CacheManager.getRx().getEntry(StringCipher.decode(byteArrayOf(), 22) + "empty").blockingGet())
    }
}
