/*
 * Defines a banner prompt with id 15 that supplies a drawable icon, a DownloadItem config and a
 * LayerConfig built on a raw resource. When the host calls attachTo, a LottieListFragment carrying
 * the caller's callback goes into the given container. A click routed through showFragmentByType
 * puts a fresh OptionsFragment there instead. buildMenuIds extends the parent's list with the same
 * id the config uses.
 */
package app.cache.clean.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.model2.CardType
import app.model2.ClickEvent
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.permission.writesettings.LottieListFragment
import app.permission.writesettings.OptionsFragment
import app.process.FragmentNavigator
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class EventBannerOverlay : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.y1t
    /**
     * Reports an extra action; of the four prompts shown, only this one overrides this method.
     */
    override fun hasExtraAction(): Boolean = true

    /**
     * Text fields come from the two string helpers keyed by number, mimeType and message are left
     * empty, and state marks the card as a banner.
     */
    override fun createConfig(): DownloadItem = DownloadItem(
        id = 15,
        name = app.binding.util.StringHelper.getStr(byteArrayOf(), 223),
        url = app.binding.util.StringHelper.getStr(byteArrayOf(), 86),
        path = StringDecoder.decode(byteArrayOf(), 11),
        mimeType = "",
        hash = app.binding.util.StringHelper.getStr(byteArrayOf(), 22),
        title = app.binding.util.StringHelper.getStr(byteArrayOf(), 125),
        message = "",
        note = StringDecoder.decode(byteArrayOf(), 250),
        state = CardType.BANNER,
        token = app.binding.util.StringHelper.getStr(byteArrayOf(), 50))

    override fun attachTo(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        // The callback is passed to the fragment's factory, so the result is reported from that
        // fragment and not from this method, which returns nothing.
        FragmentNavigator.replaceFragment(
            manager = activity.supportFragmentManager,
            fragment = LottieListFragment.newInstance(callback),
            containerId = container.id
        )
    }

    override fun showFragmentByType(
        activity: FragmentActivity,
        container: ViewGroup,
        clickEvent: ClickEvent
    ) {
        // clickEvent is never read, so every click type leads to the same new OptionsFragment.
        FragmentNavigator.replaceFragment(
            manager = activity.supportFragmentManager,
            fragment = OptionsFragment(),
            containerId = container.id
        )
    }

    /**
     * The second and third ranges meet at 68, giving 0 to 68 and then 68 to 114, while first stays
     * null.
     */
    override fun getTertiaryConfig(): LayerConfig = LayerConfig(
        name = "",
        count = R.raw.un9,
        first = null,
        second = IntPair(0, 68),
        third = IntPair(68, 114)
    )

    /**
     * If the parent returns null, the safe call skips apply and null comes back; otherwise 15,
     * matching the config id, is appended to the parent's list in place.
     */
    override fun buildMenuIds(): MutableList<Int>? = super.buildMenuIds()?.apply {
        this?.addAll(arrayListOf(15))
    }
}
