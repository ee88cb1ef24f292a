/*
 * Shows a paged search-result list in a RecyclerView, driven by SearchViewModel. initData reads
 * the two argument strings, shows the second one in the search box and starts viewModel.search
 * with the refresh spinner on. resultState then goes to onListResult, which replaces the whole
 * list. Pages delivered on listState go to onRefresh, which appends them. Pull-to-refresh calls
 * loadPages(true) and load-more calls loadPages(false). The one lazily built adapter serves both
 * the replace path and the append path, and each outcome is reported to ComponentDispatcher along
 * with the query.
 */
package app.feature.search.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.LoadRequest
import app.common.text.codec.TextDecoder
import app.coroutine.StatusBarUtils
import app.coroutine.ThemeUtils
import app.main.ui.home.feed.ActivityTracker as ActionSheetHelper
import app.solvevik.init.ComponentDispatcher
import app.download.model.Resource
import app.log4.MessageLogger
import app.session.SessionTokenStore
import app.ui.binding.base.BaseBindingFragment
import app.ui.databinding.layout.FragmentListBinding

/**
 * 列表页面
 *
 * 展示搜索结果列表。
 */
class ListFragment : BaseBindingFragment<FragmentListBinding, SearchViewModel>() {

    companion object {
        private val ARG_KEY_PRIMARY = TextDecoder.decode(byteArrayOf(), 22)
        private val ARG_KEY_SECONDARY = TextDecoder.decode(byteArrayOf(), 103)

        /** 创建页面实例 */
        fun newInstance(primary: String, secondary: String?) =
            ListFragment().apply {
                arguments = Bundle().apply {
                    // Both strings are stored only when secondary is non-null. With a null
                    // secondary the bundle stays empty and initData falls back to "" for both
                    // values.
                    secondary?.let {
                        putString(StringDecoder.decode(byteArrayOf(), 231), primary)
                        putString(StringDecoder.decode(byteArrayOf(), 171), it)
                    }
                }
            }
    }

    /** 列表数据适配器 */
    private val adapter by lazy {
        // Built lazily so that requireActivity, viewLifecycleOwner and viewModel.query are read
        // only on first use, after the view exists.
        XMultiTypeAdapter().also { adapter ->
            // 注册默认操作
            ActionSheetHelper.registerDefaultActions(requireActivity(), adapter)
            // 注册与当前查询关联的操作
            ActionSheetHelper.registerActions(
                requireActivity(),
                viewLifecycleOwner,
                adapter,
                viewModel.query,
            )
        }
    }

    /** 设置列表数据 */
    private fun setListData(data: List<Any>) {
        MessageLogger.log(
            SessionTokenStore,
            StringDecoder.decode(byteArrayOf(), 109),
            StringDecoder.decode(byteArrayOf(), 150)
        )

        // The adapter is attached on the first full replace rather than in initViews, so the list
        // has no adapter until a successful non-empty result arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        // 关闭现有条目的加载目标
        adapter.realList.forEach { item ->
            if (item is LoadRequest) {
                // Before the rows are replaced, each LoadRequest item still held by the adapter
                // has its target closed, if it has one.
                item.target?.close()
            }
        }

        // Passing true here, where appendListData passes false, separates a full replace from an
        // appended page. The result here replaces every row.
        adapter.setList(
            viewModel.appendPageItems(
                true,
                data
            )
        )
    }

    /** 加载更多 */
    private fun loadMore() {
        // 分页加载数据
        ComponentDispatcher.dispatchStateChanged(viewModel.query, 2, false)
        // Sends false where startRefreshing sends true, so the dispatcher and the view model can
        // tell load-more apart from refresh.
        viewModel.loadPages(false)
    }

    override fun initViews() {
        // 设置状态栏透明
        activity?.window?.let { window ->
            StatusBarUtils.setStatusBarTransparent(window)
        }
        // 空视图
        binding.emptyState.emptyView.visibility = View.GONE
        // 返回
        binding.retryButton.setOnClickListener { finishActivity() }
        // 下拉刷新配置
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeUtils.getThemeColorResId(requireContext())
            )
        )
        // 设置列表布局
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // 设置下拉刷新监听
        binding.swipeRefresh.setOnRefreshListener { startRefreshing() }
        // 设置加载更多监听
        binding.swipeRefresh.setOnLoadListener { loadMore() }

        // 设置点击重试监听
        binding.emptyState.emptyView.setOnClickListener { startRefreshing() }
    }

    override fun initData() {
        // 读取参数
        val primary = arguments?.getString(StringDecoder.decode(byteArrayOf(), 231), "") ?: ""
        val secondary = arguments?.getString(StringDecoder.decode(byteArrayOf(), 171), "") ?: ""
        binding.searchInput.setText(secondary)
        // The spinner is shown before the search starts. onListResult turns it off whether the
        // result succeeds or fails.
        binding.swipeRefresh.isRefreshing = true
        viewModel.search(primary, secondary)
    }

    override fun initListeners() {
        // 结果监听
        viewModel.resultState.observe(viewLifecycleOwner) { result ->
            onListResult(result)
        }

        // 分页结果监听
        viewModel.listState.observe(viewLifecycleOwner) { resources ->
            onRefresh(resources)
        }
    }

    /** 数据监听 */
    private fun onListResult(result: Resource<AdItem>) {
        binding.swipeRefresh.isRefreshing = false
        if (result.isDefault()) {
            val item = result.data
            item?.label = viewModel.query
            val list = item?.items
            // list!! holds here because isNullOrEmpty was false. The items are reordered by
            // promoteDefaultFirst before they replace the list.
            if (list.isNullOrEmpty().not()) {
                setListData(ActionSheetHelper.promoteDefaultFirst(list!!))
            } else {
                // 数据为空
                if (adapter.realList.isEmpty()) {
                    // The empty view appears only if no rows were shown before, so an empty
                    // refresh keeps earlier rows visible.
                    binding.emptyState.emptyView.visibility = View.VISIBLE
                }
            }
        } else {
            // 加载失败
            MessageLogger.log(
                SessionTokenStore,
                TextDecoder.decode(byteArrayOf(), 244),
                TextDecoder.decode(byteArrayOf(), 232) + result.message + StringDecoder.decode(
                    byteArrayOf(), 251
                ) + result.code
            )
            // As with empty data, a failure shows the empty view only when the adapter holds
            // nothing. Tapping that view retries through startRefreshing.
            if (adapter.realList.isEmpty()) {
                binding.emptyState.emptyView.visibility = View.VISIBLE
            }
        }
        // The third argument is true on this replace path, while onRefresh sends false for
        // appended pages. The last argument is whether the result succeeded.
        ComponentDispatcher.dispatchWindowChanged(viewModel.query, 2, true, result.isDefault())
    }

    /** 添加其他数据 */
    private fun onRefresh(resource: Resource<AdItem>) {
        // Sets the label to the current query before appending, as onListResult does before
        // replacing.
        resource.data?.label = viewModel.query
        appendListData(resource.data?.items)
        ComponentDispatcher.dispatchWindowChanged(viewModel.query, 2, false, resource.isDefault())
    }

    /** 开始刷新 */
    private fun startRefreshing() {
        ComponentDispatcher.dispatchStateChanged(viewModel.query, 2, true)
        binding.emptyState.emptyView.visibility = View.GONE
        // The empty view is hidden first so it cannot cover the rows. The spinner is set only if
        // the pull gesture has not already shown it.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadPages(true)
    }

    /** 添加列表数据 */
    private fun appendListData(data: List<Any>?) {
        MessageLogger.log(
            SessionTokenStore,
            TextDecoder.decode(byteArrayOf(), 9),
            TextDecoder.decode(byteArrayOf(), 43)
        )

        // A null or empty page marks the end. A page of 0 items sets NO_MORE and adds nothing,
        // while a page of 3 sets NORMAL and appends the 3 processed items.
        if (data == null || data.isEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addList(viewModel.appendPageItems(false, data))
        }
    }

    override val layoutId: Int get() = R.layout.rd5

    /**
     * The provider is scoped to this fragment, so an existing SearchViewModel is returned on
     * recreation and the factory runs only when none exists yet.
     */
    override fun createViewModel(): SearchViewModel {
        val factory = ListViewModelFactory()
        return ViewModelProvider(this, factory).get(SearchViewModel::class.java)
    }
}
