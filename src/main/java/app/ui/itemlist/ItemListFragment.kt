/*
 * Displays a Section from the activity-scoped PlaybackViewModel: a title, an optional subtitle and
 * a list of SuspendTask rows drawn by VisibilityAdapter. bindEvents sets the layout manager, and
 * observeViewModel subscribes to itemsLiveData so that each emission goes through bindState into
 * submitItems.
 */
package app.ui.itemlist

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewmodel.BaseBindingFragment
import app.cards.ui.adapter.VisibilityAdapter
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.model2.Section
import app.model2.SuspendTask
import app.ui.binding6.ItemListBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class ItemListFragment : BaseBindingFragment<ItemListBinding, PlaybackViewModel>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 192)
    }

    /**
     * Created on first use and kept for the fragment's lifetime, so it survives view recreation.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(SuspendTask::class, VisibilityAdapter())
        }
    }

    override fun getLayoutId2(): Int = R.layout.pza

    override fun initData() {
    }

    override fun bindEvents() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun bindState(state: Section?) {
        // A null emission is ignored and the previous content stays on screen.
        if (state == null) return
        binding.titleView.text = state.title
        val subtitle = state.subtitle
        // An empty subtitle hides the view instead of leaving a blank gap.
        if (subtitle.isEmpty()) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.text = subtitle
            binding.subtitleView.visibility = View.VISIBLE
        }
        submitItems(state.items)
    }

    private fun submitItems(values: List<SuspendTask>?) {
        // A recreated view has a RecyclerView without an adapter, so the shared adapter is
        // attached again on the next submission.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // A null list becomes an empty list, clearing all rows; every row is then rebound, with no
        // diffing.
        adapter.items = values ?: emptyList()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): PlaybackViewModel {
        // Share one ViewModel scoped to the host activity.
        return ViewModelProvider(
            requireActivity(),
            SessionViewModelFactory()
        )[PlaybackViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to the view lifecycle, so updates stop once the view is destroyed and never touch a
        // stale binding.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { state ->
            bindState(state)
        }
    }

    override fun clearViewCache() = Unit
}
