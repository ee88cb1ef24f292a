/*
 * Shows a pull-to-refresh, load-more list of feed items for one source id, with an optional
 * TextPair as parameters. newInstance stores both in the arguments, and initData reads them back
 * and starts the first load when no page is cached. refresh and loadMore call repo.load with a
 * first-page flag of true or false. Results come back through the pages and ads LiveData
 * observers, which replace or append the adapter contents. Each load is reported to
 * ComponentDispatcher when it starts and again when its result is handled.
 */
package app.feed.ads.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.LoadRequest
import app.analytics.model.TextPair
import app.coroutine.ThemeUtils
import app.download.model.Resource
import app.main.ui.home.feed.ActivityTracker as ActionSheetHelper
import app.solvevik.init.ComponentDispatcher
import app.reader.state.PageViewModel
import app.reader.state.TabViewModelFactory
import app.session.SessionTokenStore
import app.text.codec.StringCipher
import app.ui.binding.base.BaseBindingFragment
import app.ui.databinding.layout.SwipeRecyclerBinding
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

/**
 * 列表Fragment，支持下拉刷新和上拉加载。
 */
class FeedListFragment : BaseBindingFragment<SwipeRecyclerBinding, PageViewModel>() {

    companion object {

        private val ARG_KEY: String = StringDecoder.decode(byteArrayOf(), 7)
        @JvmField
        val TAG2: String = StringCipher.decode(byteArrayOf(), 225)
        private val keyArgLabel: String = StringDecoder.decode(byteArrayOf(), 150)

        /**
         * Puts id, and param only when it is non-null, under the same two keys that initData reads
         * back; a missing param later reads as null params.
         */
        fun newInstance(
            id: String,
            param: TextPair? = null
        ): FeedListFragment {
            val bundle = Bundle().apply {
                putString(StringCipher.decode(byteArrayOf(), 167), id)
                param?.let {
                    putParcelable(StringCipher.decode(byteArrayOf(), 46), it)
                }
            }
            return FeedListFragment().apply {
                arguments = bundle
            }
        }
    }

    private var params: TextPair? = null
    /**
     * Stays empty until initData runs, and is passed to every load and dispatch call.
     */
    private var sourceId =
        ""

    private var repository: FeedViewModel? =
        null
    /**
     * Fetches the FeedViewModel for the current params on first access and reuses it, so params
     * must be set before the first access; changing params afterwards does not switch models.
     */
    private val repo: FeedViewModel
        get() {
            if (repository == null) {
                repository = viewModel
                    .viewModelFor(params)
            }
            return repository!!
        }


    /**
     * Built on first use; registerActions receives sourceId as it is at that moment and needs the
     * view lifecycle owner, so first use must come after initData and view creation.
     */
    private val adapter: XMultiTypeAdapter by lazy {
        XMultiTypeAdapter().apply {
            ActionSheetHelper.registerDefaultActions(requireActivity(), this)
            ActionSheetHelper.registerActions(requireActivity(), viewLifecycleOwner, this, sourceId)
        }
    }


    override val layoutId: Int
        get() = R.layout.mk

    override fun initViews() {
        binding.headerBinding.retryView.visibility = View.GONE
        binding.refreshSwipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeUtils.getThemeColorResId(requireContext()))
        )
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        // Pull-down reloads from the first page; the retry view below reuses the same path.
        binding.refreshSwipeRefreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshSwipeRefreshLayout.setOnLoadListener {
            loadMore()
        }
        binding.headerBinding.retryView.setOnClickListener {
            refresh()
        }
    }

    override fun initData() {
        // Absent arguments or key give an empty id.
        sourceId = arguments?.getString(StringCipher.decode(byteArrayOf(), 167), "") ?: ""
        params = arguments?.getParcelable(StringCipher.decode(byteArrayOf(), 46))
        SessionTokenStore.debug(
            StringDecoder.decode(byteArrayOf(), 168),
            StringDecoder.decode(byteArrayOf(), 220) + this
        )

        // Because PageViewModel is activity-scoped, pages may already hold a value; then no
        // request is made, and the observer receives the stored value on registration.
        if (repo.pages.value == null) {
            refresh()
        }
    }

    override fun initListeners() {
        // pages delivers first-page results that replace the list; ads delivers later pages that
        // are appended.
        repo.pages.observe(viewLifecycleOwner, Observer {
            handleListResult(it)
        })
        repo.ads.observe(viewLifecycleOwner, Observer {
            handleMoreResult(it)
        })
    }

    override fun createViewModel(): PageViewModel {
        // Scoped to the activity, so all fragments of that activity share one PageViewModel.
        return ViewModelProvider(requireActivity(), TabViewModelFactory())[PageViewModel::class.java]
    }

    /**
     * Stops the spinner, then replaces the list on a success with items, reordered by
     * promoteDefaultFirst. An empty success or a failure shows retry only when nothing is
     * displayed, so rows from an earlier load stay visible.
     */
    private fun handleListResult(result: Resource<AdItem>) {

        binding.refreshSwipeRefreshLayout.isRefreshing = false
        if (result.isSuccess()) {
            val data = result.getData()
            val list = result.getData()?.getItems()
            data?.setSourceId(sourceId)
            if (!list.isNullOrEmpty()) {
                showList(ActionSheetHelper.promoteDefaultFirst(list))
            } else {
                if (adapter.realList.isEmpty()) {
                    binding.headerBinding.retryView.visibility = View.VISIBLE
                }
            }
        } else {
            SessionTokenStore.debug(
                StringCipher.decode(byteArrayOf(), 138),
                StringDecoder.decode(byteArrayOf(), 73) + result.getCode() +
                    StringCipher.decode(byteArrayOf(), 0) + result.getMessage()
            )
            if (adapter.realList.isEmpty()) {
                binding.headerBinding.retryView.visibility = View.VISIBLE
            }
        }

        // The third argument is true here for the first-page path and false in handleMoreResult.
        ComponentDispatcher.dispatchWindowChanged(
            sourceId,
            1,
            true,
            result.isSuccess()
        )

    }

    private fun handleMoreResult(result: Resource<AdItem>) {
        // Null data or no items reaches appendList as null or empty, which sets the NO_MORE load
        // state.
        result.getData()?.setSourceId(sourceId)
        appendList(result.getData()?.getItems())
        ComponentDispatcher.dispatchWindowChanged(
            sourceId,
            1,
            false,
            result.isSuccess()
        )

    }

    private fun refresh() {
        ComponentDispatcher.dispatchStateChanged(sourceId, 1, true)
        binding.headerBinding.retryView.visibility = View.GONE
        // A swipe already sets the spinner, so it is only switched on for retry and initial loads.
        if (!binding.refreshSwipeRefreshLayout.isRefreshing) {
            binding.refreshSwipeRefreshLayout.isRefreshing = true
        }
        repo.load(sourceId, true, params)
    }


    /**
     * An empty page sets NO_MORE; otherwise the items, passed through insertAds with a false flag,
     * are added after the existing rows.
     */
    private fun appendList(list: List<Any>?) {
        SessionTokenStore.debug(
            StringDecoder.decode(byteArrayOf(), 114),
            StringCipher.decode(byteArrayOf(), 178)
        )
        if (list.isNullOrEmpty()) {
            binding.refreshSwipeRefreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshSwipeRefreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addList(
                repo.insertAds(
                    requireContext(),
                    false,
                    list
                )
            )
        }
    }


    private fun showList(list: List<Any>?) {
        SessionTokenStore.debug(
            StringDecoder.decode(byteArrayOf(), 23),
            StringCipher.decode(byteArrayOf(), 71)
        )
        // The adapter is attached on the first shown page rather than in initViews.
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = adapter
        }
        // 关闭旧列表项持有的资源
        adapter.realList.forEach {
            if (it is LoadRequest) {
                it.target?.close()
            }
        }
        // A null list becomes empty, clearing the rows; insertAds gets true for a full
        // replacement.
        adapter.setList(
            repo.insertAds(
                requireContext(),
                true,
                list.orEmpty()
            )
        )
    }

    /**
     * Requests the next page without the refresh spinner; its result arrives through the ads
     * observer.
     */
    private fun loadMore() {
        ComponentDispatcher.dispatchStateChanged(sourceId, 1, false)
        repo.load(sourceId, false, params)
    }
}
