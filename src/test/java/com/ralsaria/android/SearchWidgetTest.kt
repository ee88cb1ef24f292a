package com.ralsaria.android

import android.content.Intent
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.AuthConfig
import app.analytics.model.EventPayload
import app.coroutine.AppHolder
import app.download.model.Resource
import app.feature.search.viewmodel.ListFragment
import app.push.scheduler.ListSyncWorker
import com.dye.WidgetUpdateProvider
import com.quararo.ContainerActivity
import com.ralsaria.databinding.WidgetService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Search (job 34) and the home-screen widget's list (job 35), both over the content feed (the Baidu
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
    fun theListWorkerFillsTheWidgetsList() {
        val run = CoroutineScope(Dispatchers.IO).async { ListSyncWorker().checkEnabled() }
        idleUntil { run.isCompleted }
        assertTrue(runBlocking { run.await() })
        assertEquals("Ad", WidgetUpdateProvider.getItems()!!.single().title)
        assertEquals(1, WidgetService.ListFactory().count)
    }
}
