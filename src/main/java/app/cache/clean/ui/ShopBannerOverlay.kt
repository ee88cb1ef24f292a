/*
 * Describes a banner prompt with id 9 that starts paused, fills its text fields through the two
 * string helpers, and puts a ProgressFragment built from the caller's callback into the host
 * container. The class is open for subclasses. buildMenuIds appends 9 to whatever list the parent
 * builds, and getTertiaryConfig names a raw resource with one range.
 */
package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.model2.CardType
import app.model2.DownloadItem
import app.model2.LayerConfig
import app.model2.IntPair
import app.process.FragmentNavigator
import app.progress.ProgressFragment
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

open class ShopBannerOverlay : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.e18

    /**
     * Of the four configs, only this one takes mimeType from a helper instead of an empty literal
     * and sets paused to true.
     */
    override fun createConfig(): DownloadItem = DownloadItem(
        id = 9,
        name = app.binding.util.StringHelper.getStr(byteArrayOf(), 225),
        url = app.binding.util.StringHelper.getStr(byteArrayOf(), 115),
        path = app.binding.util.StringHelper.getStr(byteArrayOf(), 251),
        mimeType = app.binding.util.StringHelper.getStr(byteArrayOf(), 135),
        hash = app.binding.util.StringHelper.getStr(byteArrayOf(), 3),
        title = StringDecoder.decode(byteArrayOf(), 156),
        message = StringDecoder.decode(byteArrayOf(), 140),
        note = StringDecoder.decode(byteArrayOf(), 202),
        state = CardType.BANNER,
        token = StringDecoder.decode(byteArrayOf(), 10),
        paused = true
    )

    override fun attachTo(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        // The factory is reached through the named object Companion2 on ProgressFragment, not
        // through a default companion.
        FragmentNavigator.replaceFragment(
            manager = activity.supportFragmentManager,
            fragment = ProgressFragment.Companion2.newInstance(callback),
            containerId = container.id
        )
    }

    /**
     * Only second is set, covering 0 to 27, while first and third are null.
     */
    override fun getTertiaryConfig(): LayerConfig = LayerConfig(
        name = "",
        count = R.raw.gs5,
        first = null,
        second = IntPair(0, 27),
        third = null
    )

    /**
     * A null parent list yields null; otherwise 9 is appended in place and the same list is
     * returned.
     */
    override fun buildMenuIds(): MutableList<Int>? = super.buildMenuIds()?.apply {
        this?.addAll(arrayListOf(9))
    }
}
