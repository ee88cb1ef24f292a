/*
 * Manages a screen's tab pages: it fills in missing fragments for enabled pages, lists the four
 * tab entries from the current session config, and picks a fragment source for an entry by its
 * type. It also maps a page's logical position to its TabLayout index so it can set that tab's
 * selectable state or level, and it sends position and tab updates as in-process broadcasts. It
 * keeps no state of its own and reads only SettingsStore.currentSession. Call loadFragments before
 * filterActiveTabs, because the filter drops any page whose fragment is still null.
 */
package app.sdk.api.host.system

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.tabs.TabLayout
import com.q.bdo.StringDecoder

import io.reactivex.rxjava3.core.Observable

import app.base.framework.ViewCacheActivity
import app.core.runtime.AppRuntime
import ads.config.AdTabConfig
import app.renrimex.SettingsStore
import app.fragment.loader.FragmentLoader
import app.fragment.loader.FragmentLoader2
import app.reflect.logging.AppLogger
import app.sdk.api.host.system.callback.SystemCallback
import app.tab.TabPage
import app.util2.StringHelper
import app.strings.codec.impl.base.StringCodec

object TabManager {
    /**
     * Scans in list order and returns the index of the first page whose getPosition matches, or
     * -1. For example, pages with positions [0, 2, 5] and position 2 give index 1. Callers use
     * this index as the TabLayout index, so the tabs must be in the same order as the list.
     */
    private fun indexOfPosition(list: List<TabPage>, position: Int): Int {
        for ((index, item) in list.withIndex()) {
            if (item.getPosition() == position) {
                return index
            }
        }
        return -1
    }

    private fun findByPosition(list: List<TabPage>, position: Int): TabPage? {
        return list.firstOrNull { it.getPosition() == position }
    }

    /**
     * Changes the pages in place and blocks the calling thread while the fallback observable emits
     * its first fragment.
     */
    fun loadFragments(list: List<TabPage>) {
        AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 238))
        for (item in list) {
            if (!item.isEnabled()) {
                AppLogger.logVerbose(
                    StringCodec.decode(byteArrayOf(), 110),
                    StringDecoder.decode(byteArrayOf(), 23) + item.label + StringDecoder.decode(byteArrayOf(), 67)
                )
                continue
            }

            // Không load lại nếu đã load trước đó
            if (item.fragment != null) {
                continue
            }

            var fragment: Fragment? = null
            try {
                // The observable is used only when createFragment returns null. If createFragment
                // throws, the catch runs and the observable is never tried. If the observable
                // completes without emitting, blockingFirst throws, and the catch handles that
                // too.
                fragment = item.createFragment() ?: item.observeFragments().blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // A failed load stores null, so the next call to loadFragments tries this page again.
            item.fragment = fragment
        }

        AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 175), StringDecoder.decode(byteArrayOf(), 163))
    }

    /**
     * Null entries never match, because a null type is never equal to the non-null tag.
     */
    fun findTabInListByTag(list: List<AdTabConfig.AdTabEntry?>, tag: String): AdTabConfig.AdTabEntry? {
        return list.firstOrNull { it?.type == tag }
    }

    fun findTabByTag(tag: String): AdTabConfig.AdTabEntry? {
        return findTabInListByTag(getTabs(), tag)
    }

    /**
     * Always returns four slots in first-to-fourth order. A slot is null when there is no session,
     * no config or no tab at that slot.
     */
    fun getTabs(): List<AdTabConfig.AdTabEntry?> {
        val list: MutableList<AdTabConfig.AdTabEntry?> = mutableListOf()
        list.add(
            SettingsStore.currentSession?.getCfg()?.firstTab
        )
        list.add(
            SettingsStore.currentSession?.getCfg()?.secondTab
        )
        list.add(
            SettingsStore.currentSession?.getCfg()?.thirdTab
        )
        list.add(
            SettingsStore.currentSession?.getCfg()?.fourthTab
        )
        return list
    }

    /**
     * Returns a new list. The input list is not changed.
     */
    fun filterActiveTabs(list: List<TabPage>): List<TabPage> {
        return list
            .filterTo(mutableListOf()) { page ->
                page.isEnabled() && page.fragment != null
            }
    }

    /**
     * Errors come back as Observable.error rather than being thrown, so they reach the caller only
     * when it subscribes. The z flag is passed on only to FragmentLoader2.
     */
    fun createFragmentObservable(activity: FragmentActivity, route: AdTabConfig.AdTabEntry, z: Boolean = true): Observable<Fragment> {
        return when (route.type) {
            StringCodec.decode(byteArrayOf(), 203) -> {
                // This branch loads only when AppRuntime is not ready. A ready runtime produces an
                // error.
                if (AppRuntime.isReady()) {
                    Observable.error(IllegalStateException(StringCodec.decode(byteArrayOf(), 161)))
                } else {
                    FragmentLoader2(route, activity, z, false).load()
                }
            }
            StringDecoder.decode(byteArrayOf(), 123) -> {
                // FragmentLoader needs a ViewCacheActivity. Any other activity produces an error.
                if (activity is ViewCacheActivity) {
                    FragmentLoader(activity, route).loadFragment()
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 224)))
                }
            }
            else -> {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 17)))
            }
        }
    }

    fun getTabViewAt(tabLayout: TabLayout, list: List<TabPage>, position: Int): TabLayout.Tab? {
        val index = indexOfPosition(list, position)
        if (index < 0) {
            AppLogger.logVerbose(StringCodec.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 64) + position)
            return null
        }
        // getTabAt returns null when the index is outside the TabLayout's tabs.
        return tabLayout.getTabAt(index)
    }

    /**
     * Only logs when no tab matches the position, and does nothing when the tab's view does not
     * implement SystemCallback.
     */
    fun setTabSelectable(tabLayout: TabLayout, list: List<TabPage>, position: Int, enabled: Boolean) {
        val tab: TabLayout.Tab = getTabViewAt(tabLayout, list, position)
            ?: run {
                AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 216), StringCodec.decode(byteArrayOf(), 0) + position)
                return
            }

        (tab.view as? SystemCallback)?.setSelectable(enabled)
    }

    /**
     * Has the same lookup and silent skips as setTabSelectable, but passes count to setLevel.
     */
    fun setTabBadgeCount(tabLayout: TabLayout, list: List<TabPage>, position: Int, count: Int) {
        val tab: TabLayout.Tab = getTabViewAt(tabLayout, list, position)
            ?: run {
                AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 178), StringDecoder.decode(byteArrayOf(), 173) + position)
                return
            }

        (tab.view as? SystemCallback)?.setLevel(count)
    }

    /**
     * Logs the pair, then sends position and value as int extras through LocalBroadcastManager,
     * which delivers only to receivers inside this app's process.
     */
    fun sendPositionBroadcast(context: Context, position: Int, value: Int) {
        val tag = StringDecoder.decode(byteArrayOf(), 174)
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 101, builder, position)
        AppLogger.logVerbose(tag, builder.append(StringCodec.decode(byteArrayOf(), 190)).append(value).toString())
        val intent = Intent(StringCodec.decode(byteArrayOf(), 8))
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 183), position)
        intent.putExtra(StringCodec.decode(byteArrayOf(), 186), value)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Works like sendPositionBroadcast but uses a different action and extra keys, with index as
     * an int extra and enabled as a boolean extra.
     */
    fun sendTabBroadcast(context: Context, index: Int, enabled: Boolean) {
        val tag = StringCodec.decode(byteArrayOf(), 185)
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 17, builder, index)
        AppLogger.logVerbose(tag, builder.append(StringCodec.decode(byteArrayOf(), 200)).append(enabled).toString())
        val intent = Intent(StringCodec.decode(byteArrayOf(), 248))
        intent.putExtra(StringCodec.decode(byteArrayOf(), 162), index)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 209), enabled)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmField
    val TEXT: String = StringDecoder.decode(byteArrayOf(), 224)

}
