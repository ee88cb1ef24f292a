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
import app.ads.host.AdHostFragment
import app.ads.ui.fragment.AdFragment
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.AuthConfig
import app.cart.summary.view.RuleException
import app.core.runtime.AppRuntime
import app.download.model.Resource
import app.storage.settings.SettingsStore
import app.cache.gate.CacheGate
import com.q.bdo.StringDecoder
import com.q.bdo.StringDecoder2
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
 * the registered functions that the function's menu names, leaving out itself and one used just now,
 * and the news feed when it has none.
 */
@RunWith(RobolectricTestRunner::class)
class FunctionRunnerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250)
    }

    private fun tapTile(granted: Boolean, function: Int = 24): Pair<List<Boolean>, Intent?> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val opened = ConsentManager.getInstance().findPrompt(function)!!.showWithCallback(host) { answers += it }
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

    /** The start's ad steps, over the slot config that an earlier start kept. */
    private fun startAds() {
        AdMetadata.Prefs().saveConfigJson(slotConfig)
        Logger.instance.enabled = false // the ad log's native library is a hidden name (the wall)
        ConfigInitTask().run()
        AppInitService().onAppCreate(app, app, true)
        InterruptServiceImpl().apply {
            onAppCreate(app, app, true)
            onAppAttach(app, true)
        }
    }

    /** Shows the ad page that the function host asked for, if it asked, and closes the ad as a user would. */
    private fun closeAd(host: AdActivity) {
        val asked = shadowOf(host).nextStartedActivity ?: return
        val adPage = Robolectric.buildActivity(AdLoaderActivity::class.java, asked).setup()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        idleUntil { adPage.get().isFinishing }
        adPage.pause().stop().destroy()
    }

    @Test
    fun withTheGrantTheFunctionRunsItsStepsAndItsAdToTheResultPage() {
        startAds()
        val (answers, next) = tapTile(granted = true)
        assertEquals(listOf(true), answers)
        assertEquals(AdActivity::class.java.name, next!!.component!!.className)

        // the started host runs the function's steps (preloading its ad), then asks for the ad
        val host = Robolectric.buildActivity(AdActivity::class.java, next).setup().get().apply { showWindow() }
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        closeAd(host)

        idleUntil { host.supportFragmentManager.findFragmentById(R.id.ad) is DetailFragment }
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.ad) is DetailFragment)
    }

    /**
     * Junk clean (10) recommends no other function, so its result list shows the feed host in its
     * empty state; the content service's config (its sign-in answer, which no code here makes) then
     * picks the content SDK's page (key 223).
     */
    @Test
    fun anEmptyResultListShowsTheFeedAndItsConfigPicksTheContentPage() {
        SettingsStore.instance.setLongPrefC(System.currentTimeMillis()) // accepted on an earlier start
        AppRuntime.getConfig().observeLoginState().value = true
        startAds()
        // the steps page asks for its ad once its scan ends, and a run whose ad is still loading then
        // waits (as the first commit has it); an empty scan ends at once, so the ad is held first
        val functionAd = StringDecoder.decode(byteArrayOf(), 83) // the key the tile hands the host
        CacheGate.updateCache(functionAd)
        idleUntil { CacheGate.isCached(functionAd) }
        val host = Robolectric.buildActivity(AdActivity::class.java, tapTile(granted = true, function = 10).second).setup().get()
        host.showWindow()
        val feed = { host.supportFragmentManager.fragments.filterIsInstance<RuleException>().singleOrNull()
            ?.childFragmentManager?.findFragmentById(R.id.n9m) }
        idleUntil { closeAd(host); feed() != null }
        assertTrue(feed() is AdHostFragment)

        FontScaleSettings.getInstance().resultLiveData.value =
            Resource.success(AuthConfig(AuthConfig.Credentials("dp-app"), StringDecoder2.decode(byteArrayOf(), 223)))
        idleUntil { feed()!!.childFragmentManager.findFragmentById(R.id.ad) is AdFragment }
        assertTrue(feed()!!.childFragmentManager.findFragmentById(R.id.ad) is AdFragment)
    }

    @Test
    fun theResultPageRecommendsTheRegisteredFunctionsOfItsMenuButNotItself() {
        assertEquals(listOf(17, 28, 29, 30, 34, 37, 38, 36), ConsentManager.getInstance().findPrompt(24)!!.refreshItemIds())
    }
}
