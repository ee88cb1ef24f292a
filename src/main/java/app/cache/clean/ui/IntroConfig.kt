/*
 * Subclass of StoragePrompt that supplies its screen data: a DownloadItem built from string
 * resources and decoded text, extra key strings, a Section of three timed tasks, a LayerConfig, an
 * icon and menu ids. attachTo puts the ContentDialog fragment into a given container and passes
 * the finish callback through to it.
 */
package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.device.ResourceHelper
import app.binding.util.SpanHelper
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import app.dialog.content.ContentDialog as OnboardingFragment
import app.process.FragmentNavigator
import app.security.strings.StringCipher
import com.guard.strings.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class IntroConfig : StoragePrompt() {

    override fun createConfig() = DownloadItem(
        6,
        StringDecoder.decode(byteArrayOf(), 10),
        ResourceHelper.getString(R.string.ho0),
        ResourceHelper.getString(R.string.s5k),
        "",
        ResourceHelper.getString(R.string.lpy),
        ResourceHelper.getString(R.string.frm),
        ResourceHelper.getString(R.string.s72),
        StringCipher.decode(byteArrayOf(), 48),
        error = SpanHelper.applyColorAndSize(
            ResourceHelper.getString(R.string.uo2),
            ResourceHelper.getString(R.string.qep),
            30,
            Color.parseColor(StringCipher.decode(byteArrayOf(), 216)),
            true
        ),
        paused = false
    )

    /**
     * The fragment is placed by the target view's id, so target needs an id that exists in the
     * parent's layout; onFinish is handed to the fragment, not called here.
     */
    override fun attachTo(parent: FragmentActivity, target: ViewGroup, onFinish: Callback<Boolean>) {
        val fragment = OnboardingFragment.create(onFinish)
        val fragmentManager: FragmentManager = parent.supportFragmentManager
        FragmentNavigator.showFragment(fragmentManager, fragment, target.id)
    }

    override fun getExtraKeys(): List<String> {
        // A new two-element list is built on each call, with fdr first and f1o second.
        return arrayListOf(ResourceHelper.getString(R.string.fdr), ResourceHelper.getString(R.string.f1o))
    }

    override fun getExtraConfig(): Section {
        // each step reports success after a short delay
        val previewTasks = mutableListOf<SuspendTask>()
        // Each task suspends 700 ms and then returns true, so the three tasks, run one after
        // another, take about 2.1 s in total.
        previewTasks.add(SuspendTask(ResourceHelper.getString(R.string.sx0)) { delay(700L); true })
        previewTasks.add(SuspendTask(ResourceHelper.getString(R.string.r5t)) { delay(700L); true })
        previewTasks.add(SuspendTask(ResourceHelper.getString(R.string.loe)) { delay(700L); true })
        return Section(ResourceHelper.getString(R.string.c3e), "", previewTasks)
    }

    override fun buildMenuIds(): MutableList<Int>? {
        // If the parent returns null, the safe call skips apply and null comes back; otherwise 6
        // is appended to that same list in place, so [1, 2] becomes [1, 2, 6].
        return super.buildMenuIds()?.apply { addAll(arrayListOf(6)) }
    }

    override fun getTertiaryConfig() = LayerConfig(
        name = "",
        count = R.raw.o2g,
        first = IntPair(0, 35),
        second = IntPair(0, 35),
        third = IntPair(0, 35)
    )

    override fun getIconRes() = R.drawable.n4u
}
