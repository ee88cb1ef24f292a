package com.ralsaria.android

import ad.interstitial.ConfigInitTask
import ads.interrupt.InterruptServiceImpl
import android.content.Intent
import app.log.Logger
import android.os.Environment
import android.provider.DocumentsContract
import androidx.fragment.app.FragmentActivity
import app.cleaner.prompt.ConsentManager
import app.coroutine.SafStorageHelper
import app.adrid.config.AdMetadata
import app.init.service.AppInitService
import app.ui.detail.DetailFragment
import com.app.screens.AdActivity
import com.fenvemex.dye.AgreementActivity
import com.support.AdLoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.TimeUnit

/**
 * Job 8, the function runner: a function's tile asks for the storage grant first and opens the
 * function host (LaunchActivity, here AdActivity) only once it is given; the result page recommends
 * the registered functions that the function's menu names, leaving out itself and one used just now.
 */
@RunWith(RobolectricTestRunner::class)
class FunctionRunnerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250)
    }

    private fun tapTile(granted: Boolean): Pair<List<Boolean>, Intent?> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val opened = ConsentManager.getInstance().findPrompt(24)!!.showWithCallback(host) { answers += it }
        assertFalse(opened)
        assertEquals(AgreementActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        SafStorageHelper.handleTreeResult(host, Intent().setData(tree), granted)
        return answers to shadowOf(host).nextStartedActivity
    }

    @Test
    fun withoutTheGrantTheFunctionDoesNotOpen() {
        val (answers, next) = tapTile(granted = false)
        assertEquals(listOf(false), answers)
        assertNull(next)
    }

    /** Space "139" (the one that LabelMap gives the function's ad key "83"): a GDT interstitial unit. */
    private val slotConfig = """{"modify_version":1,"platforms":[{"appid":"gdt-app","ak":"","platform_name":"42"}],
        "spaces":[{"space_id":"139","space_name":"function","ad_type":"159","rid_group":[{"ad_type":"159",
          "ad_request_setting":{"single_res_wait_time":2000,"total_req_out_time":8000},
          "rid":{"bidding":[],"price":[{"platform_name":"42","rid_id":"u-fn","rid_type":"159","sort":1,"cpm":"1"}]}}]}]}"""

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun withTheGrantTheFunctionRunsItsStepsAndItsAdToTheResultPage() {
        // the start's ad steps, over the slot config that an earlier start kept
        AdMetadata.Prefs().saveConfigJson(slotConfig)
        Logger.instance.enabled = false // the ad log's native library is a hidden name (the wall)
        ConfigInitTask().run()
        AppInitService().onAppCreate(app, app, true)
        InterruptServiceImpl().apply {
            onAppCreate(app, app, true)
            onAppAttach(app, true)
        }

        val (answers, next) = tapTile(granted = true)
        assertEquals(listOf(true), answers)
        assertEquals(AdActivity::class.java.name, next!!.component!!.className)

        // the started host runs the function's steps (preloading its ad), then asks for the ad
        val host = Robolectric.buildActivity(AdActivity::class.java, next).setup().get().apply { showWindow() }
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val adPage = Robolectric.buildActivity(AdLoaderActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss() // the user closes the ad
        idleUntil { adPage.get().isFinishing }
        adPage.pause().stop().destroy()

        idleUntil { host.supportFragmentManager.findFragmentById(R.id.ad) is DetailFragment }
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.ad) is DetailFragment)
    }

    @Test
    fun theResultPageRecommendsTheRegisteredFunctionsOfItsMenuButNotItself() {
        assertEquals(listOf(17, 28, 29, 30, 34, 37, 38, 36), ConsentManager.getInstance().findPrompt(24)!!.refreshItemIds())
    }
}
