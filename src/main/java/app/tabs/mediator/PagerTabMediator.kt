package app.tabs.mediator

import app.tab.cache.TabViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference
import kotlin.math.min

// autoRefresh and smoothScroll are accepted but not stored.
class PagerTabMediator(
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
    autoRefresh: Boolean,
    smoothScroll: Boolean,
    @JvmField val tabProvider: TabItemProvider
) {
    @JvmField
    var tabSelectedListener: TabLayout.oo000oOo_2? = null
    @JvmField
    var pageChangeListener: TabPageChangeListener? = null
    @JvmField
    var attached = false
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null
    @JvmField
    var adapterObserver: RecyclerView.AdapterDataObserver? = null

    class ViewPagerTabSelectedListener(@JvmField val viewPager: ViewPager2, @JvmField val smoothScroll: Boolean) :
        TabLayout.oo000oOo_2 {
        override fun oO00O0o(tab: TabLayout.Tab?) {
        }

        override fun oO0O00(tab: TabLayout.Tab) {
            viewPager.setCurrentItem(tab.oo000oOo, smoothScroll)
        }

        override fun oOOoo0(tab: TabLayout.Tab?) {
        }
    }

    class TabPageChangeListener(tabLayout: TabLayout) : ViewPager2.OnPageChangeCallback() {
        @JvmField
        val layoutRef: WeakReference<TabLayout> = WeakReference(tabLayout)
        @JvmField
        var scrollState = 0
        @JvmField
        var previousScrollState = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            layoutRef.get()?.let { layout ->
                var updateIndicatorPosition = true
                val updateSelectedTab =
                    (scrollState != 2
                            || previousScrollState == 1)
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
                if (selectedTabPosition != position && position < tabCount) {
                    val updateIndicator = (scrollState == 0
                            || (scrollState == 2
                            && previousScrollState == 0))
                    oo0o0OOO(getTabAt(position), updateIndicator)
                }
            }
        }
    }

    interface TabItemProvider

    fun populateTabs() {
        tabLayout.o0O0o0o0()
        adapter?.let { adapter ->
            val count = adapter.itemCount
            for (position in 0 until count) {
                val tab = tabLayout.newTab()
                var manager = (tabProvider as TabViewHolder).innerExtras
                var tabInfo = manager.pagerAdapter.tabs[position]
                val tabViewFactory = manager.tabViewFactory
                val context = manager.tabLayout.context
                var cardView = tabViewFactory.createTab(context, tabInfo, position)
                if (cardView != null) {
                    cardView.setTabData(tabInfo)
                    tab.oO0oo0o = cardView.getTabRootView()
                    tab.oO00O0o()
                } else {
                    tab.oO0O00(tabInfo.title)
                }
                tabLayout.oOOoo0(tab, false)
            }
            if (count > 0) {
                val lastIndex = tabLayout.getTabCount() - 1
                val curItem = viewPager.getCurrentItem()
                val currentIndex = min(curItem, lastIndex)
                if (currentIndex != tabLayout.getSelectedTabPosition()) {
                    tabLayout.oo0o0OOO(tabLayout.getTabAt(currentIndex), true)
                }
            }
        }
    }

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
