/*
 * Shows RankedItem entries, sorted, in a RecyclerView, taking them from the activity-scoped
 * PlaybackViewModel. initData copies the list only when the view model's current state is an
 * InfoDialogPlugin. bindEvents then builds a MultiTypeAdapter that routes RankedItem to a
 * ScoreAdapter with ranks shown. It only fills the adapter if initData has already stored items.
 */
package app.onboarding.step

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewmodel.BaseBindingFragment
import app.ui.binding6.ItemListBinding
import app.cards.ui.adapter.ScoreAdapter
import app.cache.clean.ui.InfoDialogPlugin
import app.model2.RankedItem
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import com.ralsaria.android.R

/**
 * Fragment displaying a RecyclerView of [RankedItem]s, sorted before display.
 */
class ItemListFragment : BaseBindingFragment<ItemListBinding, PlaybackViewModel>() {

    /**
     * Stays null until initData finds an InfoDialogPlugin state. When it is null or empty, the
     * adapter's item list is left untouched.
     */
    private var items: List<RankedItem>? = null

    /** Returns the adapter held by [adapter], creating it on first access. */
    private fun resolveAdapter(adapter: Lazy<ItemAdapter>): ItemAdapter = adapter.value

    override fun getLayoutId2(): Int = R.layout.saq

    override fun clearViewCache() {}

    override fun bindEvents() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = lazy {
            ScoreAdapter().apply { showRank = true }
                .let { itemAdapter -> ItemAdapter().also { it.register(RankedItem::class, itemAdapter) } }
        }
        binding.recyclerView.adapter = resolveAdapter(adapter)
        // Sorts a mutable copy using RankedItem's natural ordering, so the stored list itself
        // stays in its original order.
        items?.takeIf { it.isNotEmpty() }?.let { sorted ->
            resolveAdapter(adapter).items = sorted.toMutableList().apply { sort() }
        }
        resolveAdapter(adapter).notifyDataSetChanged()
    }

    override fun initData() {
        (viewModel.currentState as? InfoDialogPlugin)?.let { items = it.items }
    }

    override fun createViewModel(): PlaybackViewModel =
        ViewModelProvider(requireActivity(), SessionViewModelFactory()).get(PlaybackViewModel::class.java)
}
