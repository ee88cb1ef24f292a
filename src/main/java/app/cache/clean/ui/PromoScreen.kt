/*
 * Supplies the content for one prompt step: a DownloadItem filled from resource strings, a
 * three-range layer config, an icon, a section of timed tasks and two extra keys. attachTo shows
 * the step by swapping a dialog fragment into the given frame, and buildMenuIds adds this step's
 * id to the parent's list.
 */
package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.dialog.content.ContentDialog as OnboardingFragment
import app.process.FragmentNavigator
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class PromoScreen : StoragePrompt() {
    companion object {
        /**
         * The same id is used by createConfig and buildMenuIds, so the item and its menu entry
         * match.
         */
        private const val ID_PROMO = 4
    }

    override fun createConfig(): DownloadItem {
        val promoNameText = StringDecoder.decode(byteArrayOf(), 181)
        val launcher = ResourceHelper
        val titleRes = launcher.getString6((R.string.gew))
        val subtitleRes = launcher.getString6((R.string.eg6))
        val btn1Text = launcher.getString6((R.string.ob9))
        val btn2Text = launcher.getString6((R.string.qk1))
        // random() on the inclusive range gives 10 to 20, so a roll of 14 becomes "14" and fills
        // the placeholder in the string formatted on the next line.
        val coinCount = (10..20).random().toString()
        val wrap = launcher.getString6((R.string.z_n)).format(coinCount)
        val link = StringDecoder.decode(byteArrayOf(), 20)
        val promoName = launcher.getString6((R.string.gxe))

        // Built with paused set to true and an empty mimeType.
        return DownloadItem(
            id = ID_PROMO,
            name = promoNameText,
            url = titleRes,
            path = subtitleRes,
            mimeType = "",
            hash = btn1Text,
            title = btn2Text,
            message = wrap,
            note = link,
            token = promoName,
            paused = true)
    }

    override fun attachTo(activity: FragmentActivity, frame: ViewGroup, close: Callback<Boolean>) {
        val fragment = OnboardingFragment.create(close)
        // frame.id is the container id, so the frame must have an id for the replace to find it.
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, fragment, frame.id)
    }

    override fun buildMenuIds(): MutableList<Int>? {
        // If the parent returns null, this returns null and ID_PROMO is not added; otherwise the
        // parent's list itself gets the id appended.
        return super.buildMenuIds()?.apply {
            addAll(arrayListOf(ID_PROMO))
        }
    }

    override fun getTertiaryConfig(): LayerConfig? {
        // The three ranges touch end to start (0 to 40, 40 to 120, 120 to 151).
        return LayerConfig(
            name = "",
            count = R.raw.adu,
            first = IntPair(0, 40),
            second = IntPair(40, 120),
            third = IntPair(120, 151)
        )
    }

    override fun getIconRes(): Int = R.drawable.rp

    override fun getExtraConfig(): Section? {
        // Three 700 ms tasks take about 2.1 s if they run one after another.
        val mockTasks = ArrayList<app.model2.SuspendTask>()
        val launcher = ResourceHelper
        // Each task waits briefly and then reports success
        mockTasks.add(app.model2.SuspendTask(launcher.getString6(R.string.u_h)) {
            kotlinx.coroutines.delay(700)
            true
        })
        mockTasks.add(app.model2.SuspendTask(launcher.getString6(R.string.pw_)) {
            kotlinx.coroutines.delay(700)
            true
        })
        mockTasks.add(app.model2.SuspendTask(launcher.getString6(R.string.gx0)) {
            kotlinx.coroutines.delay(700)
            true
        })

        return Section(
            title = launcher.getString6(R.string.v1e),
            subtitle = "",
            items = mockTasks
        )
    }

    /**
     * Returns two keys, in the order listed.
     */
    override fun getExtraKeys(): List<String>? {
        val launcher = ResourceHelper
        return arrayListOf(
            launcher.getString6(R.string.wfw),
            launcher.getString6(R.string.c3_)
        )
    }
}
