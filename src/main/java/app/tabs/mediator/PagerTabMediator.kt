/*
 * Keeps a TabLayout in step with a ViewPager2 and its RecyclerView adapter. attach registers a
 * page callback that moves the tab strip as pages scroll, a tab listener that turns the page when
 * a tab is chosen, and, when autoRefresh is set, an adapter observer that rebuilds the tabs on any
 * data change. populateTabs builds one tab per adapter item and re-selects the tab for the current
 * page. detach undoes the registrations so attach can run again, and attach must not run twice
 * without a detach in between.
 */
package app.tabs.mediator

import app.tab.cache.TabViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * The adapter and listener fields are null until attach and are cleared again by detach.
 */
class PagerTabMediator(
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
    private val autoRefresh: Boolean,
    private val smoothScroll: Boolean,
    @JvmField val tabProvider: TabItemProvider
) {
    @JvmField
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    @JvmField
    var pageChangeListener: TabPageChangeListener? = null
    @JvmField
    var attached = false
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null
    @JvmField
    var adapterObserver: RecyclerView.AdapterDataObserver? = null

    class ViewPagerTabSelectedListener(@JvmField val viewPager: ViewPager2, @JvmField val smoothScroll: Boolean) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        /**
         * A tap moves the pager to the same index, animated only when smoothScroll is true.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewPager.setCurrentItem(tab.position, smoothScroll)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * The TabLayout is held weakly, so each callback does nothing once the layout has been
     * collected.
     */
    class TabPageChangeListener(tabLayout: TabLayout) : ViewPager2.OnPageChangeCallback() {
        @JvmField
        val layoutRef: WeakReference<TabLayout> = WeakReference(tabLayout)
        /**
         * The two states are ViewPager2 scroll states (0 idle, 1 dragging, 2 settling) and are
         * updated in onPageScrollStateChanged.
         */
        @JvmField
        var scrollState = 0
        @JvmField
        var previousScrollState = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            layoutRef.get()?.let { layout ->
                var updateIndicatorPosition = true
                // Tab selection follows the scroll unless the pager is settling without a drag
                // before it. A jump from setCurrentItem goes idle to settling, so the selection is
                // not changed on every frame.
                val updateSelectedTab =
                    (scrollState != 2
                            || previousScrollState == 1)
                // When the pager settles straight from idle, the indicator is not moved per frame,
                // because onPageSelected selects the tab and moves the indicator instead.
                if (scrollState == 2
                    && previousScrollState == 0
                ) {
                    updateIndicatorPosition = false
                }
                layout.setScrollPosition(position, positionOffset, updateSelectedTab, updateIndicatorPosition)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            previousScrollState = scrollState
            scrollState = state
        }

        override fun onPageSelected(position: Int) {
            layoutRef.get()?.run {
                val tabCount = getTabCount()
                // The bounds check skips pages that have no tab yet, such as when the adapter grew
                // before populateTabs ran.
                if (selectedTabPosition != position && position < tabCount) {
                    // The indicator moves only when idle or on a settle that started from idle.
                    // During a drag, onPageScrolled has already placed it.
                    val updateIndicator = (scrollState == 0
                            || (scrollState == 2
                            && previousScrollState == 0))
                    selectTab(getTabAt(position), updateIndicator)
                }
            }
        }
    }

    interface TabItemProvider

    /** Links the tabs to the pager: they follow its adapter and its page, and a tab tap turns the page. */
    fun attach() {
        // A second attach without detach throws IllegalStateException. So does a pager with no
        // adapter.
        check(!attached)
        val adapter = viewPager.adapter ?: throw IllegalStateException()
        this.adapter = adapter
        attached = true
        pageChangeListener = TabPageChangeListener(tabLayout).also { viewPager.registerOnPageChangeCallback(it) }
        tabSelectedListener = ViewPagerTabSelectedListener(viewPager, smoothScroll).also { tabLayout.addOnTabSelectedListener(it) }
        if (autoRefresh) adapterObserver = AdapterObserver().also { adapter.registerAdapterDataObserver(it) }
        // The listeners are registered before the tabs are built. setScrollPosition then aligns
        // the strip with the page already showing.
        populateTabs()
        tabLayout.setScrollPosition(viewPager.currentItem, 0f, true)
    }

    fun detach() {
        // Unregistering happens before the fields are nulled, while the same instances can still
        // be removed.
        adapterObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener?.let { viewPager.unregisterOnPageChangeCallback(it) }
        adapterObserver = null
        tabSelectedListener = null
        pageChangeListener = null
        adapter = null
        attached = false
    }

    fun populateTabs() {
        tabLayout.removeAllTabs()
        adapter?.let { adapter ->
            val count = adapter.itemCount
            // Tab data comes from the container's pagerAdapter.items and not from this adapter.
            // That list must hold at least itemCount entries, and tabProvider must be a
            // TabViewHolder or the cast throws.
            for (position in 0 until count) {
                val tab = tabLayout.newTab()
                var manager = (tabProvider as TabViewHolder).container
                var tabInfo = manager.pagerAdapter.items[position]
                val tabViewFactory = manager.host
                val context = manager.tabLayout.context
                var cardView = tabViewFactory.createTab(context, tabInfo, position)
                // A factory view replaces the default tab. Without one the tab shows only the
                // title.
                if (cardView != null) {
                    cardView.setTabData(tabInfo)
                    tab.customView = cardView.getTabRootView()
                } else {
                    tab.text = tabInfo.title
                }
                // Tabs are added unselected so that building them fires no selection that would
                // turn the page.
                tabLayout.addTab(tab, false)
            }
            if (count > 0) {
                val lastIndex = tabLayout.getTabCount() - 1
                val curItem = viewPager.getCurrentItem()
                // The current item is clamped to the last tab. For example, item 5 with 3 tabs
                // gives min(5, 2) = 2.
                val currentIndex = min(curItem, lastIndex)
                if (currentIndex != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currentIndex), true)
                }
            }
        }
    }

    /**
     * Every kind of change rebuilds all tabs, whatever range it reports.
     */
    inner class AdapterObserver : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            populateTabs()
        }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            populateTabs()
        }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            populateTabs()
        }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            populateTabs()
        }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            populateTabs()
        }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            populateTabs()
        }
    }
}
