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
import app.dialog.content.ContentDialog as OnboardingFragment
import app.process.FragmentNavigator
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class PromoPage : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.vxw
    override fun getPromptKey(): String = StringDecoder.decode(byteArrayOf(), 179)

    override fun createConfig(): DownloadItem {
        return DownloadItem(
            id = 16,
            name = StringDecoder.decode(byteArrayOf(), 142),
            url = ResourceHelper.getString6(R.string.kms),
            path = if (ConsentManager.getInstance().isAccepted()) {
                ResourceHelper.getString6(R.string.lj9)
            } else {
                ResourceHelper.getString6(R.string.upu)
            },
            mimeType = "",
            hash = ResourceHelper.getString6(R.string.lt9),
            title = ResourceHelper.getString6(R.string.h72),
            message = ResourceHelper.getString6(R.string.u83),
            note = StringDecoder.decode(byteArrayOf(), 220),
            error = SpanHelper.applyForegrounds(
                ResourceHelper.getString6(R.string.s6h),
                arrayOf(ResourceHelper.getString6(R.string.hq1)),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 166))
            ))
    }

    override fun getTertiaryConfig(): LayerConfig {
       return LayerConfig("", R.raw.gk,
           first = IntPair(0,80),
           second = IntPair(0,80),
           third = IntPair(40,94))
    }

    override fun attachTo(
        host: FragmentActivity,
        container: ViewGroup,
        onPageResult: Callback<Boolean>
    ) {
        val pageFragment = OnboardingFragment.create(onPageResult)
        FragmentNavigator.replaceFragment(
            host.supportFragmentManager,
            pageFragment,
            container.id
        )
    }
    override fun getExtraKeys(): List<String> {
        return arrayListOf(
            ResourceHelper.getString6(R.string.x5w),
            ResourceHelper.getString6(R.string.d1e),
            )
    }
    override fun getExtraConfig(): Section? {
        val actions = mutableListOf<SuspendTask>()
        actions.add(
            SuspendTask(
                name = ResourceHelper.getString6(R.string.arn),
                block = {
                    val job = RequestFactory.createPromptRequest()
                    JobRegistry.instance.observeJob(job) { runnable -> }
                    delay(700)
                    true
                })
        )
        actions.add(
            SuspendTask(
                name = ResourceHelper.getString6(R.string.mia),
                block = {
                    val job = RequestFactory.createRequest()
                    JobRegistry.instance.observeJob(job) { runnable -> }
                    delay(700)
                    true
                }
            )
        )
        actions.add(
            SuspendTask(
                name = ResourceHelper.getString6(R.string.kuh),
                block = {
                    delay(700)
                    true
                }
            )
        )
        return Section(ResourceHelper.getString6(R.string.agh), "", actions)
    }

    override fun buildMenuIds(): MutableList<Int>? {
        // Appends this page's id to the inherited list in place
        return super.buildMenuIds()?.apply { addAll(arrayListOf(16)) }
    }

}
