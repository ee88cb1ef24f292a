/*
 * Shows a list of entry groups and session states in a RecyclerView, plus an action button
 * labelled with a count formatted as a compact file size. initData reads a list from MemoryCache
 * and hands it to the view model. observeViewModel routes the view model's items into submitItems
 * and its count into showCount. The lazily built ItemAdapter registers one sub-adapter per item
 * class, and their row clicks call back into the view model. Tapping the action button asks the
 * view model to launch counting with the current context.
 */
package app.ui.pages

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.codec.text.strings.decode.TextDecoder
import app.core.MemoryCache
import app.binding.util.FileUtils2
import app.list.adapter.ItemAdapter
import app.ui.base2.BaseRecyclerAdapter
import app.binding.viewmodel.BaseBindingFragment
import app.ui.feature.databinding.PageListBinding
import app.model2.EntryGroup as EntryInfo
import app.model2.SessionState
import app.cards.ui.adapter.BadgeAdapter
import app.cards.ui.adapter.ImageItemAdapter
import app.launcher.splash.setThrottledClickHandler
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class PageListFragment : BaseBindingFragment<PageListBinding, ActivityTracker>() {

    override fun getLayoutId2(): Int {
        return R.layout.ndp
    }

    private fun submitItems(items: List<Any>) {
        binding.recyclerView.run {
            // The shared adapter is attached only on the first submission, so later updates just
            // swap its items list.
            if (this.adapter == null) {
                this.adapter = this@PageListFragment.adapter
            }
            this@PageListFragment.adapter.items = items
            // The list is replaced wholesale, so every row is redrawn without any diffing.
            this@PageListFragment.adapter.notifyDataSetChanged()
        }
    }

    /**
     * The factory builds the ActivityTracker, and the provider scoped to this fragment keeps that
     * instance across configuration changes.
     */
    override fun createViewModel(): ActivityTracker {
        return ViewModelProvider(
            this,
            PageViewModelFactory()
        ).get(ActivityTracker::class.java)
    }

    override fun bindEvents() {
        // 1. 初始化 RecyclerView 布局管理器
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // 2. 设置点击监听器
        binding.actionButton.setThrottledClickHandler {
            viewModel.launchCount(requireContext())
        }
    }

    override fun initData() {
        activity?.title = getString(R.string.c_)
        MemoryCache.getInstance()
        // A missing key or a cached value that is not a list both give null, which is passed to
        // loadItems unchanged.
        val data = MemoryCache.getInstance()
            .get(StringDecoder.decode(byteArrayOf(), 7)) as? MutableList<EntryInfo>
        viewModel.loadItems(data)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.items.observe(viewLifecycleOwner) { items -> submitItems(items) }
        viewModel.count.observe(viewLifecycleOwner) { count -> showCount(count) }
    }

    override fun initViews() {
    }

    private fun showCount(count: Long) {
        binding.actionButton.text =
            String.format(this.getString(R.string.e5b), FileUtils2.formatFileSizeCompact(count))
    }

    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            ImageItemAdapter().apply {
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<EntryInfo> {
                    override fun onItemClick(view: View?, position: Int, item: EntryInfo) {
                        // 点击 q6f 控件为选中，其余为打开
                        if (view?.id == R.id.q6f) {
                            viewModel.selectEntry(item)
                        } else {
                            viewModel.openEntry(item)
                        }
                    }
                })
            }.also { adapterItem -> register(EntryInfo::class.java, adapterItem) }
            // Session rows get their own adapter, and any click on them selects that session
            // whichever child view was hit.
            BadgeAdapter().apply {
                setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<SessionState> {
                    override fun onItemClick(view: View?, position: Int, item: SessionState) {
                        viewModel.selectSession(item)
                    }
                })
            }.also { register(SessionState::class, it) }
        }
    }

    companion object {
        /**
         * JvmField exposes ARG_KEY to Java callers as a static field with no getter.
         */
        @JvmField
        val ARG_KEY = TextDecoder.decode(byteArrayOf(), 85)
    }
}
