package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.cleaner.prompt.StoragePrompt
import app.common.text.codec.TextDecoder
import app.download.model.Callback
import app.model2.CardType
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import app.dialog.content.ContentDialog as OnboardingFragment
import app.process.FragmentNavigator
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class PromoSection : StoragePrompt() {

    override fun buildMenuIds(): MutableList<Int>? {
        // Appends this section's menu ids to the inherited list in place
        val ids = super.buildMenuIds()
        val extra = arrayListOf(26, 4)
        ids?.addAll(extra)
        return ids
    }

    override fun getExtraConfig(): Section {
        val steps = mutableListOf<SuspendTask>()
        steps.add(
            SuspendTask(
                ResourceHelper.getString6(R.string.j0l),
                block = {
                    delay(700L)
                    true
                }
            )
        )
        steps.add(
            SuspendTask(
                ResourceHelper.getString6(R.string.pw_),
                block = {
                    delay(700L); true
                }
            )
        )
        steps.add(
            SuspendTask(
                ResourceHelper.getString6(R.string.cdz),
                block = {
                    delay(700L); true
                }
            )
        )
        return Section(
            title = ResourceHelper.getString6(R.string.kyt),
            subtitle = "",
            items = steps
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.hva
    }

    override fun getExtraKeys(): List<String> {
        return arrayListOf(
            ResourceHelper.getString6(R.string.jco),
            ResourceHelper.getString6(R.string.c3_)
        )
    }

    override fun attachTo(
        activity: FragmentActivity,
        container: ViewGroup,
        onLoadingDone: Callback<Boolean>
    ) {
        val collectFrag = OnboardingFragment.create(onLoadingDone)
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, collectFrag, container.id)
    }

    override fun createConfig(): DownloadItem {
        return DownloadItem(
            id = 26,
            name = StringDecoder.decode(byteArrayOf(), 147),
            url = ResourceHelper.getString6(R.string.vey),
            path = ResourceHelper.getString6(R.string.r6l),
            mimeType = "",
            hash = ResourceHelper.getString6(R.string.utl),
            title = ResourceHelper.getString6(R.string.qk1),
            message = ResourceHelper.getString6(R.string.y1s),
            note = TextDecoder.decode(byteArrayOf(), 125),
            state = CardType.DEFAULT,
            token = ResourceHelper.getString6(R.string.lip),
            paused = true)
    }

    override fun getTertiaryConfig(): LayerConfig {
        return LayerConfig(
            name = "",
            count = R.raw.m45,
            first = IntPair(0, 35),
            second = IntPair(0, 35),
            null
        )
    }
}
