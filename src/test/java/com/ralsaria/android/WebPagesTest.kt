package com.ralsaria.android

import android.webkit.WebSettings
import androidx.fragment.app.FragmentActivity
import app.cache.timed.TimedCache
import app.core.MemoryCache
import app.main.binding.AdRequest
import app.util.StrDecoder
import app.web.ui.AppSession
import app.web.ui.WebFragment
import com.calrinex.web.WebViewActivity
import com.text.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 36, web pages: the web page `/base/web/ui` loads the address its session hands it; the ad
 * landing page loads the address of the request waiting for it, and closes when none waits. Neither
 * loads a secure page's plain-http content.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @Before
    fun start() {
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theWebPageLoadsItsSessionsAddress() {
        TimedCache.instance.put(StrDecoder.decodeStringChar(byteArrayOf(), 199), AppSession("http://localhost:8080/terms.html"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        val page = WebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals("http://localhost:8080/terms.html", shadowOf(page.binding.webView).lastLoadedUrl)
        assertTrue(page.binding.webView.settings.javaScriptEnabled)
        // a secure page's plain-http parts are not loaded
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webView.settings.mixedContentMode)
    }

    @Test
    fun theLandingPageLoadsTheWaitingRequestAndClosesWithoutOne() {
        MemoryCache.instance[StringDecoder.decode(byteArrayOf(), 170)] = AdRequest("http://localhost:8080/landing.html")
        val landing = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        assertEquals("http://localhost:8080/landing.html", shadowOf(landing.binding.webView).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, landing.binding.webView.settings.mixedContentMode)

        val empty = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }
}
