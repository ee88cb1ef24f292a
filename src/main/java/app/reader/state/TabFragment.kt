/*
 * Shows a pager of feed lists for one page position and category, both read from the fragment
 * arguments. When data is set up, it tells ComponentDispatcher the category was created and asks
 * the view model to load that position. Each observed result either fills the child adapter and
 * rebuilds the tab labels, or shows the retry button when nothing was loaded before, and retry
 * repeats the same load. Resume and destroy are forwarded to ComponentDispatcher under the same
 * category.
 */
package app.reader.state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R
import app.analytics.delegate.FontScaleSettings
import app.log4.channel.LogChannel as LogTag
import app.analytics.model.TextPair
import app.common.codec.StringDecoder
import app.log4.MessageLogger as Log4
import app.data.repository2.AccountSyncManager
import app.download.model.Resource
import app.solvevik.init.ActionSheetHelper
import app.solvevik.init.ComponentDispatcher
import app.feed.ads.viewmodel.FeedListFragment
import app.ui.binding.base.BaseBindingFragment
import app.ui.databinding.layout.ConfigBase

class TabFragment : BaseBindingFragment<ConfigBase, PageViewModel>() {
    companion object {
        val tabArgKey2: String = StringDecoder2.decode(byteArrayOf(), 67)
        private val pageKey: String = StringDecoder2.decode(byteArrayOf(), 123)
        private val titleKey: String = StringDecoder2.decode(byteArrayOf(), 73)

        /**
         * The two argument keys written here are the same decoded keys initData reads, so position
         * and category survive fragment re-creation through the arguments Bundle.
         */
        fun newInstance(position: Int, category: String): TabFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), 1), position)
            args.putString(StringDecoder.decode(byteArrayOf(), 24), category)
            val fragment = TabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds -1 only until initData replaces it with the argument value or 0.
     */
    private var position = -1

    private var category: String = ""

    /**
     * Lazy, so it is first built after the fragment is attached and childFragmentManager is
     * usable; the child feed fragments then belong to this fragment.
     */
    private val adapter: TabPagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }
    private val pagerAdapter: TabPagerAdapter
        get() = adapter

    override val layoutId: Int get() = R.layout.nus
    override fun createViewModel(): PageViewModel =
        ViewModelProvider(this, TabViewModelFactory()).get(PageViewModel::class.java)

    override fun initViews() {
        // The listener moves the pager to a tapped tab's index, and setupWithViewPager also
        // rebuilds tabs from the adapter each time its data changes.
        binding.tabLayout.addOnTabSelectedListener(TabPageSelectedListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.emptyLayout.retryButton.setOnClickListener { onRetryClick() }
    }

    override fun initData() {
        // A missing arguments Bundle gives position 0 and an empty category.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 1)) ?: 0
        category = arguments?.getString(StringDecoder.decode(byteArrayOf(), 24), "") ?: ""
        ComponentDispatcher.instance.dispatchCreate(category)

        requestData()
    }

    override fun initListeners() {
        // Tied to viewLifecycleOwner, so results stop reaching the binding once the view is
        // destroyed.
        viewModel.pages.observe(viewLifecycleOwner) { observeResult(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ComponentDispatcher.instance.dispatchDestroy(category)

        // The account observer is released only when this tab's position equals the current
        // FontScaleSettings scaleMode, for example position 2 with scaleMode 2.
        if (position == FontScaleSettings.getInstance().scaleMode) {
            AccountSyncManager.instance.unregisterObserver()
        }
    }

    override fun onResume() {
        super.onResume()
        ComponentDispatcher.instance.dispatchResume(category)
    }

    private fun onRetryClick() = requestData()

    private fun observeResult(resource: Resource<List<TextPair>>) {
        // The spinner is hidden on every result, whether it succeeded or failed.
        binding.progressView.visibility = View.GONE
        if (resource.isSuccess()) {
            val data = resource.data
            if (data.isNullOrEmpty()) {
                // 如果请求成功，但是数据为空
                if (pagerAdapter.getItems().isNullOrEmpty()) {
                    // 如果没有缓存，显示空布局
                    binding.emptyLayout.retryButton.visibility = View.VISIBLE
                }
            } else {
                // 请求成功，且获取到数据
                populateTabs(data)
            }
        } else {
            // 请求失败
            if (pagerAdapter.getItems().isNullOrEmpty()) {
                // 如果没有缓存
                binding.emptyLayout.retryButton.visibility = View.VISIBLE
            }
        }
    }

    private fun requestData() {
        Log4.log(LogTag.DEFAULT, StringDecoder2.decode(byteArrayOf(), 48),
            StringDecoder2.decode(byteArrayOf(), 242) + this
        )
        // The spinner is shown and retry hidden before loading, so a retry tap gives visible
        // progress until observeResult runs again.
        binding.progressView.visibility = View.VISIBLE
        binding.emptyLayout.retryButton.visibility = View.GONE
        viewModel.loadPage(position)
    }

    private fun populateTabs(items: List<TextPair>) {
        pagerAdapter.let { adapter ->
            if (binding.viewPager.adapter == null) binding.viewPager.adapter = adapter
            adapter.setItems(items)
        }
        // Runs after setItems, because notifyDataSetChanged makes the linked TabLayout rebuild its
        // tabs with default labels.
        updateTabTitles()
    }

    private fun updateTabTitles() {
        for (index in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(index)
            // Tabs and items are matched by index, so tab i gets the label and custom view of item
            // i.
            val textPair = pagerAdapter.getItems()?.get(index)
            if (tab != null && textPair != null) {
                tab.text = textPair.primaryText
                tab.customView =
                    ActionSheetHelper.createTextView(requireContext(), textPair)
                tab.syncSelectedState()
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="（内部类）适配器 - class TabPagerAdapter">
    inner class TabPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var items: List<TextPair>? = null
        /**
         * Zero pages until the first successful non-empty load.
         */
        override fun getCount() = items?.size ?: 0
        override fun getItem(position: Int): Fragment {
            // Each page is built from the category and the item at its index.
            return FeedListFragment.newInstance(category, items?.get(position))
        }

        fun setItems(items: List<TextPair>) {
            this.items = items
            notifyDataSetChanged()
        }

        fun getItems() = this.items
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="（内部类）Tab标签选择监听 - class TabPageSelectedListener">
    class TabPageSelectedListener(private val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored and the pager stays where it is.
            if (null == tab) return
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
    // </editor-fold>
}
