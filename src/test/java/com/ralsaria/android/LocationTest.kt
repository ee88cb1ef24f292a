package com.ralsaria.android

import app.data.repository.MapViewModel
import com.text.decoder.StringDecoder2
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * Job 32, location. MapViewModel asks the location service (RemoteRepository over NetworkModule's
 * CityApi, at the server setting) for the IP's place, makes it the address that the weather is
 * asked for (area code cut to its city), and keeps the place for the answer's hold time in KvDatabase.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val server = WeatherTest.server

    @Before
    fun setUp() {
        System.setProperty("ralsaria.server", server.url("/").toString())
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
    }

    @After
    fun tearDown() = System.clearProperty("ralsaria.server").let { }

    @Test
    fun ipPlaceBecomesTheAddressAndIsHeldForItsTime() {
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"adcode":"110105","city":"Beijing",""" +
            """"district":"Chaoyang","latLng":{"latitude":39.9,"longitude":116.4},"invTimeMillis":600000}}"""))
        val address = MapViewModel.locationFlow().blockingFirst()
        assertEquals("/cy/getIpInfo", server.takeRequest().path)
        assertEquals("Beijing", address.name)
        assertEquals("Chaoyang", address.district)
        assertTrue(address.adminCode, address.adminCode.startsWith("1101") && !address.adminCode.contains("05"))
        assertEquals("39.9", address.latitude)
        assertEquals("116.4", address.longitude)

        // asked again within the answer's hold time, once it is stored, the place comes from KvDatabase
        WeatherTest.awaitStored(StringDecoder2.decode(byteArrayOf(), 138))
        val asked = server.requestCount
        val again = MapViewModel.locationFlow().timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Beijing", again.name)
        assertEquals(asked, server.requestCount)
    }

    @Test
    fun serverErrorAnswersNoPlace() {
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(MapViewModel.fetchIpAddressFlow().toList().blockingGet().isEmpty())
    }
}
