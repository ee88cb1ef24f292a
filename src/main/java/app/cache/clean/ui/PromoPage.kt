package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.binding.util.SpanHelper
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.jobs.scheduler.registry.JobRegistry
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import app.network.interceptor2.RequestFactory
import app.onboarding.ui.OnboardingFragment
import app.process.FragmentNavigator
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class PromoPage : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.vxw
    override fun getPromptKey(): String = StringDecoder.decode(byteArrayOf(), 179)

    override fun createConfig(): DownloadItem {
        return DownloadItem(
            promptId = 16,
            purpose = StringDecoder.decode(byteArrayOf(), 142),
            eyebrowText = ResourceHelper.getString6(R.string.kms),
            images = if (ConsentManager.getInstance().isAccepted()) {
                ResourceHelper.getString6(R.string.lj9)
            } else {
                ResourceHelper.getString6(R.string.upu)
            },
            secondaryLabel = "",
            headline = ResourceHelper.getString6(R.string.lt9),
            subtitle = ResourceHelper.getString6(R.string.h72),
            disclaimer = ResourceHelper.getString6(R.string.u83),
            ctaLabel = StringDecoder.decode(byteArrayOf(), 220),
            footerMessage = SpanHelper.formatWithArgs(
                ResourceHelper.getString6(R.string.s6h),
                arrayOf(ResourceHelper.getString6(R.string.hq1)),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 166))
            ),
        )
    }

    override fun getTertiaryConfig(): LayerConfig {
       return LayerConfig("", R.raw.gk,
           additionalAssetsProperty = IntPair(0,80),
           nativeAdsConfig = IntPair(0,80),
           splashFrameConfig = IntPair(40,94))
    }

    override fun attachTo(
        host: FragmentActivity,
        container: ViewGroup,
        onPageResult: Callback<Boolean>
    ) {
        val pageFragment = OnboardingFragment.factory.create(onPageResult)
        FragmentNavigator.replaceFragment(
            host.supportFragmentManager,
            pageFragment,
            container.id
        )
    }
    override fun getExtraKeys(): List<String?> {
        return arrayListOf(
            ResourceHelper.getString6(R.string.x5w),
            ResourceHelper.getString6(R.string.d1e),
            )
    }
    override fun getExtraConfig(): Section? {
        val actions = mutableListOf<SuspendTask>()
        actions.add(
            SuspendTask(
                text = ResourceHelper.getString6(R.string.arn),
                action = {
                    val job = RequestFactory.createPromptRequest()
                    JobRegistry.getInstance().observeJob(job) { runnable -> }
                    delay(700)
                    true
                })
        )
        actions.add(
            SuspendTask(
                text = ResourceHelper.getString6(R.string.mia),
                action = {
                    val job = RequestFactory.createRequest()
                    JobRegistry.getInstance().observeJob(job) { runnable -> }
                    delay(700)
                    true
                }
            )
        )
        actions.add(
            SuspendTask(
                text = ResourceHelper.getString6(R.string.kuh),
                action = {
                    delay(700)
                    true
                }
            )
        )
        return Section(ResourceHelper.getString6(R.string.agh), "", actions)
    }

    override fun buildMenuIds(): List<Int?>? {
        // Appends this page's id to the inherited list in place
        return (super.buildMenuIds() as MutableList<Int?>?)?.apply { addAll(arrayListOf(16)) }
    }

}
