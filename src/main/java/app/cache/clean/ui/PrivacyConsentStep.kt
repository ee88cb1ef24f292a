/*
 * PrivacyConsentStep specializes StoragePrompt with callback-driven steps. displayIn and
 * removeFrom report success at once. attachTo hands the callback to a RechargeFragment, which then
 * owns the result. showFragmentByType shows a StorageUsageFragment in the same container.
 * createConfig builds the DownloadItem for this prompt, and refreshItemIds picks between a single
 * random item and the base behaviour based on ConsentManager's accepted state.
 */
package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.model2.ClickEvent
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.recharge.ui.RechargeFragment
import app.onboarding.step.StorageUsageFragment
import app.binding.device.ResourceHelper
import app.download.model.Callback
import app.process.FragmentNavigator
import app.support.builder.impl.StringBuilderUtils
import app.support.codec.text.impl.TextDecoder
import app.binding.util.SpanHelper
import com.codec.strings.StringDecoder
import com.ralsaria.android.R

class PrivacyConsentStep : StoragePrompt() {

    /**
     * Nothing is added to the group; the callback receives true right away, so any caller waiting
     * on it proceeds immediately.
     */
    override fun displayIn(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {
        callback.accept(true)
    }

    override fun removeFrom(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {
        callback.accept(true)
    }

    /**
     * The message ends with a random integer from 10 to 20 inclusive, so two calls can return
     * items with different messages.
     */
    override fun createConfig(): DownloadItem {
        return DownloadItem(
            id = 12,
            name = TextDecoder.decode(byteArrayOf(), 77),
            url = ResourceHelper.getString(R.string.s7n),
            path = ResourceHelper.getString(R.string.roz),
            mimeType = StringDecoder.decode(byteArrayOf(), 12),
            hash = ResourceHelper.getString(R.string.glz),
            title = ResourceHelper.getString(R.string.sbg),
            message = StringBuilderUtils.appendDecodedReturn(
                byteArrayOf(), 68,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 37)).append((10..20).random())
            ),
            note = StringDecoder.decode(byteArrayOf(), 93),
            error = SpanHelper.applyForegroundSpans(
                ResourceHelper.getString(R.string.jq0),
                arrayOf(ResourceHelper.getString(R.string.tr9)), Color.parseColor(TextDecoder.decode(byteArrayOf(), 70)), true
            ),
            paused = true
        )
    }

    override fun attachTo(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {

        // The callback goes to the fragment, so this method itself never reports a result.
        val fragment = RechargeFragment.newInstance(callback)

        val fragmentManager = activity.supportFragmentManager

        // The group's view id is the target container, so the group must carry an id.
        FragmentNavigator.showFragment(fragmentManager, fragment, group.id)
    }

    override fun buildMenuIds(): MutableList<Int>? {
        // A null base list stays null and 12 is not added; otherwise 12 is appended to that same
        // list, for example [3, 5] becomes [3, 5, 12].
        return super.buildMenuIds()?.apply { addAll(arrayListOf(12)) }
    }

    override fun showFragment(activity: FragmentActivity, group: ViewGroup, event: ClickEvent) {
        // Delegates unchanged to the base behaviour.
        super.showFragment(activity, group, event)
    }

    override fun showFragmentByType(activity: FragmentActivity, group: ViewGroup, event: ClickEvent) {

        val fragmentManager = activity.supportFragmentManager

        // A fresh StorageUsageFragment is created on every call.
        FragmentNavigator.showFragment(fragmentManager, StorageUsageFragment(), group.id)
    }

    override fun getTertiaryConfig(): LayerConfig {
        // The three IntPair ranges run back to back: 0–33, 33–52 and 52–69, each starting where
        // the previous one ends.
        return LayerConfig("", R.raw.w3m, IntPair(0, 33), IntPair(33, 52), IntPair(52, 69))
    }

    override fun getPromptKey(): String {
        return StringDecoder.decode(byteArrayOf(), 214)
    }

    override fun refreshItemIds(): List<Int>? {

        val status = ConsentManager.getInstance().isAccepted()

        // When consent is accepted, the base item ids are shuffled and at most one is kept, for
        // example [4, 7, 9] may become [7], and an empty list stays empty. When it is not
        // accepted, the base refreshItemIds result is returned.
        return if (status) super.loadItemIds()?.shuffled()?.take(1) else super.refreshItemIds()
    }

    override fun getIconRes(): Int {
        return R.drawable.t4i
    }
}
