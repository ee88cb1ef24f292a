/*
 * Holds the state and flow of a storage consent prompt: a config built on first use, item ids, a
 * state code, dismissal and pending flags, a label and a cooldown time. Showing goes through
 * showWithCallback. It may first request a permission, then calls openAppDialog. openAppDialog
 * packs the config id and refreshed item ids into a ParcelItem for the Launcher helper, then
 * reports the event through trackEvent. The fragment methods pick a fragment and hand it to
 * FragmentNavigator to replace the container's content. displayIn, removeFrom and attachTo pass
 * straight through to the helper, and lookups of other prompts go through ConsentManager's primary
 * entry.
 */
package app.cleaner.prompt

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.framework.AppContextHolder
import app.binding.device.ResourceHelper
import app.binding.device.TextStyleHelper
import app.binding.util.FileUtils2
import app.binding.util.PackageInfoHelper
import app.cart.summary.view.RuleException as ItemListFragment
import app.codec.TextDecoder
import app.core.runtime.AppRuntime
import app.core.runtime.ReportFacade
import app.dialog.PermissionHelper
import app.download.model.Callback
import app.geometry.CandidateResolver
import app.model2.ClickEvent
import app.model2.DownloadItem
import app.model2.LayerConfig
import app.model2.ParcelItem
import app.model2.Section
import app.onboarding.step.AnimatedMessageFragment
import app.onboarding.step.PickerViewModel
import app.onboarding.step.TextOnlyFragment
import app.prefs3.EventReporter
import app.process.FragmentNavigator
import app.refresh.RefreshManager
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

/**
 * Base class for storage consent prompts
 */
abstract class StoragePrompt {

    /**
     * Epoch milliseconds of the last showing, read by isCooldownActive; the default 0 puts the
     * current time far past the window, so no cooldown applies.
     */
    private var lastShownTime: Long = 0

    private var dismissed: Boolean = false

    private var pending: Boolean = false



    /**
     * createDefaultFragment sets this to 201 or 202, depending on whether loadItemIds returned any
     * ids.
     */
    private var state: Int = 0

    private var itemIds: List<Int> = ArrayList()

    /**
     * Cache behind getConfig; stays null until the first call fills it from createConfig.
     */
    private var configValue: DownloadItem? = null

    /**
     * JvmName keeps this property's getter from clashing on the JVM with the explicit getConfig
     * method.
     */
    val config: DownloadItem
        @JvmName("configItem") get() = getConfig()

    private var label: String = TextDecoder.decode(byteArrayOf(), 24)

    /**
     * Receives the layer config lookups, the three display calls and the ParcelItem request built
     * in openAppDialog.
     */
    private val helper: Launcher = FragmentStepHelper()
    private var callback: ((Boolean) -> Unit)? = null

    private var category: PromptCategory = PromptCategory.DEFAULT

    abstract fun createConfig(): DownloadItem



    /**
     * Builds the config on first use and returns the same instance afterwards; createConfig runs
     * again only while the cached value is still null.
     */
    fun getConfig(): DownloadItem {
        if (configValue == null) {
            configValue = createConfig()
        }
        return configValue!!
    }

    open fun getPrimaryConfig(): LayerConfig? = helper.getPrimary()
    open fun getSecondaryConfig(): LayerConfig? = helper.getSecondary()
    open fun getTertiaryConfig(): LayerConfig? = helper.getTertiary()
    open fun getExtraConfig(): Section? = null
    open fun hasExtraAction(): Boolean = false
    open fun getExtraKeys(): List<String>? = null

    open fun getCallback(): ((Boolean) -> Unit)? = callback
    open fun getPromptKey(): String = StringDecoder.decode(byteArrayOf(), 193)
    open fun getIconRes(): Int = R.drawable.nc8
    open fun isAutoDismissible(): Boolean = false
    open fun needsPermission(): Boolean = false
    /**
     * Passes this prompt to CandidateResolver; a null result makes refreshItemIds throw through
     * its !!.
     */
    open fun loadItemIds(): List<Int>? {
        return CandidateResolver.getInstance().getCandidates(this)
    }

    open fun getItemIds(): List<Int> = itemIds

    open fun getState(): Int = state

    open fun isDismissed(): Boolean = dismissed

    fun isPending(): Boolean = pending

    fun getLastShownTime(): Long = lastShownTime


    open fun setDismissed(value: Boolean) {
        this.dismissed = value
    }

    fun setPending(value: Boolean) {
        this.pending = value
    }

    open fun setState(value: Int) {
        state = value
    }

    open fun setItemIds(list: List<Int>) {
        this.itemIds = list
    }

    open fun setCallback(callback: ((Boolean) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Nothing is shown until the policy is accepted; after that the default fragment is used
     * whatever the event.
     */
    open fun showFragment(activity: FragmentActivity, container: ViewGroup, event: ClickEvent) {
        val fragment = createRoutedFragment(event)
        if (fragment != null) {
            FragmentNavigator.replaceFragment(activity.supportFragmentManager, fragment, container.id)
        }
    }

    /**
     * The event is not consulted; the policy check is the only branch.
     */
    private fun createRoutedFragment(event: ClickEvent): Fragment? {
        if (!AppRuntime.isPolicyAccepted()) {
            return null
        }
        return createDefaultFragment()
    }

    fun showWithLabel(context: Context, label: String): Boolean {
        this.label = label
        return showDefault(context)
    }



    open fun displayIn(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback<Boolean>
    ) {
        helper.showThird(activity, container, callback)
    }

    open fun removeFrom(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback<Boolean>
    ) {
        helper.showFirst(activity, container, callback)
    }

    open fun attachTo(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        helper.showSecond(activity, container, callback)
    }

    /**
     * Stores the loaded ids through setItemIds and reads them back through getItemIds, so
     * overrides of either hook shape the result; a null list throws NullPointerException.
     */
    open fun refreshItemIds(): List<Int>? {
        val raw = loadItemIds()!!
        setItemIds(raw)
        return getItemIds()
    }

    open fun showFragmentByType(
        activity: FragmentActivity,
        container: ViewGroup,
        event: ClickEvent
    ) {

        val fragment = createFragmentByType(event)
        if (fragment != null) {

            FragmentNavigator.replaceFragment(activity.supportFragmentManager, fragment, container.id)
        }
    }

    /**
     * Three ClickEvent values map to new fragment instances; any other value yields null, and
     * showFragmentByType then does nothing.
     */
    private fun createFragmentByType(event: ClickEvent): Fragment? {
        return when (event) {
            ClickEvent.BASIC -> { TextOnlyFragment() }
            ClickEvent.REFRESH -> AnimatedMessageFragment()
            ClickEvent.REMOVE -> PickerViewModel()

            else -> null
        }
    }

    /**
     * Returns whether the dialog opened before returning. When a permission is needed, permitted
     * becomes true only if checkAndRequest calls back synchronously. A later grant still opens the
     * dialog and calls the callback, but the returned value stays false. Without a permission
     * check the dialog opens and the callback gets true.
     */
    open fun showWithCallback(
        context: Context,
        callback: ((Boolean) -> Unit)? = null
    ): Boolean {
        var permitted = false

        if (needsPermission()) {
            checkAndRequest(context) { granted ->
                if (granted) {
                    permitted = true
                    openAppDialog(context)
                }
                if (callback != null) {
                    callback.invoke(granted)

                }
            }
        } else {
            permitted = true
            openAppDialog(context)
            if (callback != null) {
                callback.invoke(true)

            }
        }
        return permitted
    }


    open fun onPromptShown() { }


    fun getLabel(): String = label


    fun setLabel(label: String) {
        this.label = label
    }



    fun getCategory(): PromptCategory = category

    fun setCategory(value: PromptCategory) { this.category = value }

    /**
     * A null or empty event reports the config url through EventReporter; otherwise the event text
     * goes to ReportFacade. Either way createdTime is stamped and RefreshManager refreshes with
     * false.
     */
    fun trackEvent(event: String? = null) {
        if (event.isNullOrEmpty()) {
            EventReporter.sendSingleParamEventR(getConfig().url)
        } else {
            ReportFacade.getInstance().sendMessage(event)
        }
        getConfig().createdTime = System.currentTimeMillis()

            RefreshManager.getInstance().refresh(false)
    }
    private fun notifyResult(callback: ((Boolean) -> Unit)?, granted: Boolean) { callback?.invoke(granted) }
    /**
     * result starts true and changes only if the callback runs before showWithCallback returns, so
     * a deferred permission answer leaves true.
     */
    open fun showDefault(context: Context): Boolean {
        var result = true
        showWithCallback(context) { granted -> result = granted }
        return result
    }

    /**
     * Active within 180000 ms of lastShownTime; shown at 1000000 and checked at 1100000 gives
     * 100000 < 180000, so active.
     */
    fun isCooldownActive(): Boolean { return System.currentTimeMillis() - lastShownTime < (3 * 60 * 1000L) }

    fun setLastShownTime(value: Long) { this.lastShownTime = value }


    open fun onDismissed(callback: (() -> Unit)? = null) { }

    /**
     * Only a FragmentActivity can request the permission, keyed by the config url; any other
     * context reports false at once.
     */
    fun checkAndRequest(context: Context, callback: (Boolean) -> Unit) {
        if (context is FragmentActivity) {
            PermissionHelper
                .requestPermissionFromActivity(context, getConfig().url) { granted -> notifyResult(callback, granted) }
        } else { callback(false) }
    }
    /**
     * refreshItemIds runs while the request is built, so a null candidate list throws before
     * prepare; trackEvent runs only after prepare.
     */
    fun openAppDialog(context: Context) {
        val request = ParcelItem(
            getConfig().id,
            refreshItemIds()?.toMutableList(),
            StringDecoder.decode(byteArrayOf(), 188),
            StringDecoder.decode(byteArrayOf(), 83),
            TextDecoder.decode(byteArrayOf(), 192)
        )
        helper.prepare(context, request)
        trackEvent()
    }

    /**
     * Sets state as a side effect: 201 when candidates exist, 202 when the list is null or empty.
     */
    private fun createDefaultFragment(): Fragment {
        val hasItems = !loadItemIds().isNullOrEmpty()
        setState(if (hasItems) 201 else 202)
        return ItemListFragment()
    }

    /**
     * Both lists end with this prompt's config id; an ordinal outside 0 to 2 throws
     * NoWhenBranchMatchedException.
     */
    open fun buildMenuIds(): MutableList<Int>? {
        // Kind ordinal 1 gets the short list; ordinals 0 and 2 share the long one
        return when (ConsentManager.getInstance().getPrimary().getKind().ordinal) {
            1 -> arrayListOf(17, 20, 18, 28, 29, getConfig().id)
            0, 2 -> arrayListOf(17, 27, 28, 29, 32, 30, 31, 34, 37, 38, 36, getConfig().id)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Scans the primary prompts map in order; the first matching key returns that prompt's config
     * url, and no match returns "".
     */
    open fun getTitleById(id: Int): String {
        val prompts = ConsentManager.getInstance().getPrimary().getPrompts()
        for (entry in prompts) {
            if (entry.key == id) return entry.value.getConfig().url
        }
        return ""
    }

    /**
     * Same scan as getTitleById, returning the prompt itself or null when no key matches.
     */
    open fun findPromptById(id: Int): StoragePrompt? {
        val prompts = ConsentManager.getInstance().getPrimary().getPrompts()
        for (entry in prompts) {
            if (entry.key == id) return entry.value
        }
        return null
    }

    /**
     * Builds two styled texts and returns one of them. A cap up to 10485760 bytes (10 MiB) shows a
     * random whole part from 10 to 15 and a tenth from 0 to 9, such as 12.4, plus a decoded
     * suffix. Larger caps are formatted by FileUtils2.
     */
    open fun buildSizeLabel(cap: Long, lastWeekSize: Long): CharSequence {
        val items = ArrayList<CharSequence>()
        val noun: String
        if (cap <= 10 * 1024 * 1024) {
            val major = (10..15).random()
            val minor = (0..9).random()
            noun = "$major.$minor" + TextDecoder.decode(byteArrayOf(), 55)
        } else {
            noun =
                FileUtils2.formatFileSize(cap) + FileUtils2.getSizeUnit(cap)
        }
        val template1 = ResourceHelper.getString6(R.string.oed)
        val sizeLabel2 = java.lang.String.format(template1, noun)
        // The number itself is passed as the substring, so sizeSubstrings applies 22 to just that
        // part of the sentence.
        val sizeSpan1: CharSequence = TextStyleHelper.sizeSubstrings(
            sizeLabel2,
            arrayOf(noun),
            22
        )

        var weekly = lastWeekSize
        // A weekly size of 10 or less is replaced by a random 10 to 15 before formatting.
        if (weekly <= 10) {
            weekly = (10..15).random().toLong()
        }
        val template2 = ResourceHelper.getString6(R.string.pjt)
        val sizeLabel1 = String.format(template2, weekly.toString())
        val sizeSpan2: CharSequence = TextStyleHelper.sizeSubstrings(
            sizeLabel1,
            arrayOf(weekly.toString()),
            22
        )

        // items is always empty at this point, so both spans are added and shuffled().take(1)[0]
        // picks one of the two.
        if (items.isEmpty()) {
            items.add(sizeSpan1)
            items.add(sizeSpan2)
        }
        return items.shuffled().take(1)[0]
    }

    /**
     * Checks every installed package without stopping early; types 2 and 4 each compare against
     * their own decoded name, and any other type returns false.
     */
    open fun hasPackageInstalled(type: Int): Boolean {
        val installed = PackageInfoHelper.getInstalledPackages(AppContextHolder.getApplication())
        var found = false
        when (type) {
            2 -> {
                for (info in installed) {
                    if (info.packageName == StringDecoder.decode(byteArrayOf(), 78))  {
                        found = true

                    }
                }
            }
            4 -> {
                for (info in installed) {
                    if (info.packageName == StringDecoder.decode(byteArrayOf(), 164)) {
                        found = true

                    }
                }
            }
        }
        return found
    }
}
