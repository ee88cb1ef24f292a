/*
 * Storage prompt that supplies its icon, layer config, menu ids and a download entry with id 10,
 * and fills the caller's container with one of three fragments depending on which hook the base
 * prompt calls. When it is dismissed, a coroutine adds up the sizes reported by a request queue,
 * writes the byte count and its formatted text into config, and then runs the optional callback.
 * Premium or accepted users get one random id from the full item list instead of the base refresh.
 */
package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.binding.util.FileUtils2
import app.network.interceptor2.RequestFactory
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.cleanup.ui.ChecklistFragment
import app.cleanup.ui.SizeCountFragment
import app.cleanup.ui.WaitDialogFragment
import app.coroutine.CoroutineLauncher
import app.download.model.Callback
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.process.FragmentNavigator
import app.security.strings.StringCipher
import com.ralsaria.android.R

class FragmentPrompt : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.q2o
    override fun needsPermission(): Boolean = true
    /**
     * The two ranges are contiguous: the second starts at 65, where the first ends.
     */
    override fun getTertiaryConfig() =
        LayerConfig(
            "", R.raw.wj7, null, IntPair(0, 65), IntPair(65, 92)
        )

    override fun buildMenuIds(): MutableList<Int>? = arrayListOf(10)

    override fun createConfig(): DownloadItem = DownloadItem(
        id = 10,
        name = StringCipher.decode(byteArrayOf(), 33),
        url = ResourceHelper.getString6(R.string.hey),
        path = ResourceHelper.getString6(R.string.urd),
        mimeType = "",
        hash = ResourceHelper.getString6(R.string.q7j),
        title = ResourceHelper.getString6(R.string.y2x),
        message = "",
        note = ResourceHelper.getString6(R.string.qob),
        paused = true,
        token = StringCipher.decode(byteArrayOf(), 209),
        category = StringCipher.decode(byteArrayOf(), 35)
    )

    override fun getExtraKeys(): List<String> = arrayListOf(ResourceHelper.getString6(R.string.li4), ResourceHelper.getString6(R.string.yie))

    /**
     * When either consent check passes, the loaded ids are shuffled and cut to at most one, so
     * five ids yield one random id, an empty list stays empty and a null list stays null.
     */
    override fun refreshItemIds(): List<Int>? = if (ConsentManager.getInstance().isPremium() || ConsentManager.getInstance().isAccepted()) super.loadItemIds()?.shuffled()?.take(1) else super.refreshItemIds()

    override fun onDismissed(callback: (() -> Unit)?) {
        // The coroutine below captures and changes both locals, and this method returns before
        // they are filled.
        var size = 0L
        var token = ""

        CoroutineLauncher.launch {
            // Sum the sizes reported while loading, then store the total and its formatted text.
            val queue = RequestFactory.createQueue()
            queue.loadStats {
                size += it.offset
            }
            // Runs after loadStats returns, so the total counts only offsets reported by then; the
            // callback runs last, so callers see the updated config.
            token = FileUtils2.formatFileSize(size) + FileUtils2.getSizeUnit(size)
            config.size = size
            config.token = token
            callback?.invoke()
        }
    }

    override fun displayIn(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback<Boolean>
    ) {
        // displayIn, removeFrom and attachTo follow one pattern: wrap the callback in a fragment
        // and replace whatever the container holds, matched by its view id.
        val f = SizeCountFragment.create(callback)
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, f, container.id)
    }

    override fun removeFrom(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        val c = WaitDialogFragment.create(callback)
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, c, container.id)
    }

    override fun attachTo(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        val f = ChecklistFragment.create(callback)
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, f, container.id)
    }

}
