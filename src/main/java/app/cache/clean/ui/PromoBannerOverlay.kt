/*
 * Supplies a banner prompt with id 11 whose config carries a styled error span, and puts a
 * LottieProgressFragment built from the caller's callback into the host container. buildMenuIds
 * appends 11 to the parent's menu list. getTertiaryConfig names a raw resource with a single
 * range.
 */
package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.util.SpanHelper
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.model2.CardType
import app.model2.DownloadItem
import app.model2.LayerConfig
import app.model2.IntPair
import app.process.FragmentNavigator
import app.ui.progress.LottieProgressFragment
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class PromoBannerOverlay : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.duw

    /**
     * Unlike the other fields, error is built by SpanHelper from two decoded strings, size 30, a
     * colour parsed from a decoded string and a true flag. Color.parseColor throws
     * IllegalArgumentException if that string is not a valid colour, so building this config can
     * fail.
     */
    override fun createConfig(): DownloadItem = DownloadItem(
        id = 11,
        name = app.binding.util.StringHelper.getStr(byteArrayOf(), 213),
        url = app.binding.util.StringHelper.getStr(byteArrayOf(), 161),
        path = StringDecoder.decode(byteArrayOf(), 48),
        mimeType = "",
        hash = app.binding.util.StringHelper.getStr(byteArrayOf(), 234),
        title = StringDecoder.decode(byteArrayOf(), 4),
        message = StringDecoder.decode(byteArrayOf(), 124),
        note = app.binding.util.StringHelper.getStr(byteArrayOf(), 121),
        state = CardType.BANNER,
        error = SpanHelper.applyColorAndSize(StringDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 115), 30, Color.parseColor(
            StringDecoder.decode(byteArrayOf(), 103)), true)
    )

    override fun attachTo(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        // The callback goes into the fragment factory, so completion is reported from the
        // fragment.
        FragmentNavigator.replaceFragment(
            manager = activity.supportFragmentManager,
            fragment = LottieProgressFragment.newInstance(callback),
            containerId = container.id
        )
    }

    /**
     * Null from the parent passes through unchanged; otherwise 11 is added to that list.
     */
    override fun buildMenuIds(): MutableList<Int>? = super.buildMenuIds()?.apply {
        this?.addAll(arrayListOf(11))
    }

    /**
     * Only second is set, covering 0 to 31, while first and third are null.
     */
    override fun getTertiaryConfig(): LayerConfig = LayerConfig(
        name = "",
        count = R.raw.o9o,
        first = null,
        second = IntPair(0, 31),
        third = null
    )
}
