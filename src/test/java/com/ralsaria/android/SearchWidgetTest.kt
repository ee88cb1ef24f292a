package com.ralsaria.android

import ads.interrupt.InterruptServiceImpl
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import app.log.Logger
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.AuthConfig
import app.analytics.model.EventPayload
import app.coroutine.AppHolder
import app.download.model.Resource
import app.feature.search.viewmodel.ListFragment
import app.push.scheduler.ListSyncWorker
import com.dye.WidgetUpdateProvider
import com.app.InputActivity
import com.q.bdo.StringDecoder as PageKey
import com.quararo.ContainerActivity
import com.quarevel.webview.WebViewActivity
import com.ralsaria.databinding.WidgetService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Search (job 34: the typed search opens the H5 page; the search page lists the feed, and a new search
 * handed to the open page shows its own word) and the home-screen widget's list (job 35), both over the content feed (the Baidu
 * CPU source, whose stand-in answers one plain item once the content config gives an app id).
 */
@RunWith(RobolectricTestRunner::class)
class SearchWidgetTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
        AppHolder.init(app)
        FontScaleSettings.getInstance().resultLiveData.value =
            Resource.success(AuthConfig(AuthConfig.Credentials("cpu-app")))
    }

    /** The feed answers on the main thread, which is this test's: it is run while [done] waits. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    @Test
    fun theSearchPageListsTheFeedsAnswer() {
        val intent = Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_KEY, "weather")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val list = activity.supportFragmentManager.fragments.single() as ListFragment
        idleUntil { list.viewModel.resultState.value != null }
        assertTrue(list.viewModel.resultState.value!!.isDefault())
        val items = (list.binding.recyclerView.adapter as XMultiTypeAdapter).realList
        assertEquals("Ad", (items.first() as EventPayload).title)
    }

    @Test
    fun aNewSearchOnTheOpenPageListsItsOwnWord() {
        val open = Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_KEY, "weather")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, open).setup()
        page.newIntent(Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_KEY, "news"))
        ShadowLooper.idleMainLooper()
        val list = page.get().supportFragmentManager.fragments.single() as ListFragment
        assertEquals("news", list.requireArguments().getString(PageKey.decode(byteArrayOf(), 171)))
    }

    @Test
    fun typedTextOpensTheWebPageOnItsSearchAddress() {
        InterruptServiceImpl().onAppCreate(app, app, true) // the start's ad step: the page shows a banner
        Logger.instance.enabled = false // the ad log's native library is a hidden name (the wall)
        val input = Robolectric.buildActivity(InputActivity::class.java).setup().get()
        input.binding.inputEdit.setText("rain tomorrow")
        input.binding.submitButton.performClick()
        val opened = shadowOf(input).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        assertFalse(page.isFinishing)
        assertEquals("http://localhost:8080/search?q=rain%20tomorrow", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun theListWorkerFillsTheWidgetsList() {
        val run = CoroutineScope(Dispatchers.IO).async { ListSyncWorker().checkEnabled() }
        idleUntil { run.isCompleted }
        assertTrue(runBlocking { run.await() })
        assertEquals("Ad", WidgetUpdateProvider.getItems()!!.single().title)
        assertEquals(1, WidgetService.ListFactory().count)
    }

    @Test
    fun addingTheWidgetShowsTodaysWeekday() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetUpdateProvider::class.java, R.layout.hkp)
        val day = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById<TextView>(R.id.oc6)
        val weekday = DateFormatSymbols.getInstance().weekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)]
        assertEquals(weekday, day.text.toString())
    }
}
