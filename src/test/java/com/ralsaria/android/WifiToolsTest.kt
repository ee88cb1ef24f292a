package com.ralsaria.android

import app.guide.state.CountHolder
import app.network.scan.WifiScanRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 31, Wi-Fi tools: the scan asks for WifiManager by a hidden name and finds none (WALL.md), so the
 * scan's list comes back empty and the current network is none, instead of the tools failing.
 */
@RunWith(RobolectricTestRunner::class)
class WifiToolsTest {
    @Test
    fun aScanBehindTheWallListsNoNetworks() = runBlocking {
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
        val repository = WifiScanRepository()
        assertTrue(repository.fetchAll()!!.isEmpty())
        val current = repository.fetchCurrent()
        assertEquals(CountHolder.NetworkType.NETWORK_NONE, current.networkType)
        assertEquals("", current.ipAddress)
    }
}
