package com.ralsaria.android

import android.content.Context
import app.base.framework.AppContextHolder
import app.sdk.net.tnc.core.params.ConfigParams
import app.tnc.config.MainProcessTncManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 44, TNC: the main-process manager reads the stored config at init, and its host replace map
 * rewrites request URLs, but never the domain-list request itself.
 */
@RunWith(RobolectricTestRunner::class)
class TncConfigTest {
    @Test
    fun storedHostMapRewritesRequests() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        // the manager reads the app that the DI provider holds (a static: the first test's app in this JVM)
        AppContextHolder.getApplication().getSharedPreferences("214182", Context.MODE_PRIVATE).edit().putString(
            "tnc_config_str", """{"localEnable":false,"hostReplaceMap":{"api.example":"backup.example"}}"""
        ).commit()
        val tnc = MainProcessTncManager()
        tnc.init(ConfigParams())

        assertEquals("https://backup.example/v1/list?a=1", tnc.filterUrl("https://api.example/v1/list?a=1"))
        assertEquals("https://other.example/x", tnc.filterUrl("https://other.example/x"))

        assertEquals("https://api.example/get_domains/v4/?abi=x", tnc.filterUrl("https://api.example/get_domains/v4/?abi=x"))
    }
}
