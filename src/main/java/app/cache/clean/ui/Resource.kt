/*
 * Describes a storage prompt through overrides that the StoragePrompt base presumably calls.
 * Attaching and any click event each replace the container's fragment. The config carries id 14,
 * the same value appended to the menu ids.
 */
package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.util.SpanHelper
import app.cleaner.prompt.StoragePrompt
import app.core.text.cipher.impl.TextCipher
import app.download.model.Callback
import app.feature.itemlist.ItemListFragment
import app.feature.itemlist.SummaryFragment
import app.model2.CardType
import app.model2.ClickEvent
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.process.FragmentNavigator
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class Resource : StoragePrompt() {

    /**
     * The callback goes only to the new ItemListFragment, and the container's id picks where it
     * replaces.
     */
    override fun attachTo(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, ItemListFragment.newInstance(callback), container.id)

    }
    /**
     * The safe call keeps a null parent list null instead of adding 14.
     */
    override fun buildMenuIds() = super.buildMenuIds()?.apply { addAll(arrayListOf(14)) }

    /**
     * clickEvent is unused, so every event shows a fresh SummaryFragment.
     */
    override fun showFragmentByType(activity: FragmentActivity, container: ViewGroup, clickEvent: ClickEvent) {
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, SummaryFragment(), container.id)
    }

    /**
     * Text fields come from decode calls; error is styled text with size 30.
     */
    override fun createConfig() = DownloadItem(
        id = 14,
        name = StringDecoder.decode(byteArrayOf(), 239),
        url = StringDecoder.decode(byteArrayOf(), 136),
        path = StringDecoder.decode(byteArrayOf(), 18),
        TextCipher.decode(byteArrayOf(), 155),
        TextCipher.decode(byteArrayOf(), 194),
        TextCipher.decode(byteArrayOf(), 143),
        StringDecoder.decode(byteArrayOf(), 121),
        TextCipher.decode(byteArrayOf(), 237),
        state = CardType.FEATURED,
        error = SpanHelper.applyColorAndSize(
            TextCipher.decode(byteArrayOf(), 15),
            StringDecoder.decode(byteArrayOf(), 175),
            30,
            Color.parseColor(TextCipher.decode(byteArrayOf(), 17)),
            true,
        )
    )

    override fun getIconRes() = R.drawable.upg
    /**
     * The IntPairs meet at 23, so the second starts where the first ends.
     */
    override fun getTertiaryConfig() = LayerConfig(
        "",
        R.raw.a0_,
        IntPair(0, 23),
        IntPair(23, 116),
        null
    )

}
