/*
 * Loads the mine tab from the page table by its route and attaches it to a bare activity to count
 * its list rows. It then opens the agreement address through AppInfoService and follows the
 * started intent into SingleFragmentActivity, checking that its web fragment loaded the terms URL.
 */
package com.ralsaria.android

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.app.AppHolder
import app.binding.app.FragmentLoader
import app.databinding.MineTabFragment
import app.privacy.service.AppInfoService
import app.web.ui.WebFragment
import com.obnelia.SingleFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 37, the mine tab: `/mine/tab` is found in the page table and lists terms, privacy, contact and
 * version; the privacy host opens a page address in the web page `/base/web/ui`, which loads it.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
        AppHolder.application = app
    }

    @Test
    fun theMineTabListsItsFourItems() {
        // The cast throws if the route resolves to any other fragment type.
        val tab = FragmentLoader.loadFragment(app, "/mine/tab") as MineTabFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        // commitNow attaches the fragment synchronously, so requireView below already has the
        // inflated view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(tab.binding.recyclerView.id)
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun aPageAddressOpensInTheWebPage() {
        // The expected address is the terms URL from resources, which the agreement text is
        // expected to open.
        val terms = app.getString(R.string.terms_url)
        AppInfoService().openUrl(app, AppInfoService().getAgreeText())
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SingleFragmentActivity::class.java.name, started.component!!.className)

        val host = Robolectric.buildActivity(SingleFragmentActivity::class.java, started).setup().get()
        host.setTheme(R.style.AppTheme)
        val page = host.fragment as WebFragment
        // The shadow WebView keeps the last URL passed to it.
        assertEquals(terms, shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
