package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.core.text.codec.strings.PastResultManager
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
import kotlin.random.Random

open class InterstitialAdScreen : StoragePrompt() {

    override fun getIconRes(): Int =
            R.drawable.e7j

    override fun getExtraConfig(): Section {
        // Each step waits 700 ms and then reports success
        val items = arrayListOf(
            SuspendTask(StringDecoder.decode(byteArrayOf(), 181)) { delay(700); true },
            SuspendTask(PastResultManager.decode(byteArrayOf(), 144)) { delay(700); true },
            SuspendTask(StringDecoder.decode(byteArrayOf(), 103)) { delay(700); true }
        )
        applyDelay()
        return Section(
            title = PastResultManager.decode(byteArrayOf(), 194),
            subtitle = "",
            items = items
        )
    }

    private fun applyDelay() {
        config.message = if (ConsentManager.getInstance().isAccepted()) {
            PastResultManager.decode(byteArrayOf(), 70)
        } else {
            super.buildSizeLabel(0L, (400L..700L).random(Random))
        }
    }

    override fun getTertiaryConfig(): LayerConfig = LayerConfig(
        "",
        R.raw.c49,
        IntPair(0, 100),
        IntPair(0, 100),
        IntPair(100, 151)
    )

    override fun getExtraKeys(): List<String> = arrayListOf()

    override fun createConfig(): DownloadItem {
        val displaySize = if (ConsentManager.getInstance().isAccepted()) PastResultManager.decode(byteArrayOf(), 83)
        else {
            super.buildSizeLabel((409600L..716800L).random(Random), (400L..700L).random(Random))
        }
        return DownloadItem(
            id = 24,
            name = StringDecoder.decode(byteArrayOf(), 134),
            url = PastResultManager.decode(byteArrayOf(), 245),
            path = StringDecoder.decode(byteArrayOf(), 153),
            mimeType = "",
            hash = PastResultManager.decode(byteArrayOf(), 207),
            title = PastResultManager.decode(byteArrayOf(), 38),
            message = displaySize,
            note = PastResultManager.decode(byteArrayOf(), 241),
            state = CardType.DEFAULT,
            token = StringDecoder.decode(byteArrayOf(), 211)
        )

    }

    override fun buildMenuIds(): MutableList<Int>? {
        val list = super.buildMenuIds()
        list?.addAll(arrayListOf(24))
        return list
    }

    override fun attachTo(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback<Boolean>,
    ) {
        FragmentNavigator.showFragment(
            activity.supportFragmentManager,
            OnboardingFragment.create(callback),
            container.id,
        )
    }

    override fun needsPermission(): Boolean = true

}
