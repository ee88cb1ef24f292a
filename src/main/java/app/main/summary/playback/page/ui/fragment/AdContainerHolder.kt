/*
 * Shows the playback view model's item list as rows in a vertical RecyclerView, or an empty view
 * plus a child fragment when there is nothing to show. initData turns the list into ItemSlot rows,
 * where the first row gets type 0 and the rest type 1. It then calls setEmptyState to set
 * visibility and possibly embed a child fragment and report a screen view. Finally submitItems
 * attaches the lazily built adapter and replaces its items. The view model is scoped to the
 * hosting activity, so fragments of that activity share it.
 */
package app.main.summary.playback.page.ui.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.adapter.AdMetadata
import app.core.runtime.AppRuntime
import app.core.runtime.ReportFacade
import ads.nativead.holder.ClickableAdViewHolder
import ads.nativead.holder.LargeAdViewHolder
import ads.nativead.holder.SmallAdViewHolder
import app.binding.viewmodel.BaseBindingFragment
import app.analytics.delegate.FontScaleFragmentHolder
import app.coroutine.FragmentNavigator
import app.main.summary.databinding.FragmentSummaryBinding
import app.core.util.PickerDialogs
import app.cards.ui.adapter.CardAdapter
import app.cards.ui.adapter.ItemListAdapter
import app.model.slot.ItemSlot
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.util2.StringHelper
import com.guard.strings.StringDecoder
import com.ralsaria.android.R

class AdContainerHolder : BaseBindingFragment<FragmentSummaryBinding, PlaybackViewModel>() {

    /**
     * The adapter is built on first access in submitItems, so viewModel10 must be ready by then;
     * the two callbacks passed in each enable the adapter they receive.
     */
    private val adapterLazy = lazy { PickerDialogs.createPicker(this, viewModel10, ::applyVisible, ::applyEnabled) }
    private val adapter: AdMetadata by adapterLazy

    override fun getLayoutId2(): Int = R.layout.fragment_summary

    /**
     * Passing requireActivity() returns the activity's existing PlaybackViewModel if one exists,
     * rather than a new per-fragment instance.
     */
    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(requireActivity(), SessionViewModelFactory())
            .get(PlaybackViewModel::class.java)
    }

    override fun bindEvents() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        // For itemList ["a","b","c"] this builds (0,"a"), (1,"b"), (1,"c"); a null or empty list
        // leaves it empty.
        val states = mutableListOf<ItemSlot>()
        val titles = viewModel10.itemList
        if (!titles.isNullOrEmpty()) {
            titles.forEachIndexed { index, s ->
                val type = if (index == 0) 0 else 1
                states.add(ItemSlot(type, s))
            }
        }

        // Visibility is decided before the items are submitted; with no rows the RecyclerView is
        // hidden.
        setEmptyState(states.isNotEmpty())
        // one holder per item-count case; the instance is not kept
        when (titles?.size ?: 0) {
            0 -> ClickableAdViewHolder { view -> onBackClicked(view) }
            1 -> LargeAdViewHolder()
            else -> SmallAdViewHolder()
        }

        submitItems(states)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun applyVisible(adapter: ItemListAdapter) {
        adapter.setEnabled(true)
    }

    private fun applyEnabled(adapter: CardAdapter) {
        adapter.setEnabled(true)
    }

    private fun submitItems(data: List<Any>) {
        // The adapter is attached only once and reused on later calls.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(data)
        // The whole list is redrawn after every replacement.
        adapter.notifyDataSetChanged()
    }

    private fun setEmptyState(hasData: Boolean) {
        val isReady = AppRuntime.instance.isReady()
        // The empty view appears only when the runtime is not ready and there is no data; when the
        // runtime is ready and there is no data, both views are hidden.
        val showEmpty = !isReady && !hasData
        binding.emptyView.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (hasData) View.VISIBLE else View.GONE

        if (showEmpty) {
            showChildFragment()
        }
    }

    private fun showChildFragment() {
        val delegateFactory = FontScaleFragmentHolder.repository
        // If createFragment returns null, nothing is added and no screen view is reported.
        val fragment = delegateFactory.createFragment(0, StringHelper.decode(byteArrayOf(), 5))
        fragment?.let {
            FragmentNavigator.instance.addFragment(
                childFragmentManager,
                it,
                R.id.child_fragment_container,
                StringHelper.decode(byteArrayOf(), 156)
            )
            // The screen view is reported only after the child fragment has been added.
            trackScreenView()
        }
    }

    private fun trackScreenView() {
        val state = viewModel10.currentState
        val config = state.config
        ReportFacade.instance.dispatch(
            StringDecoder.decode(byteArrayOf(), 146),
            hashMapOf(
                StringHelper.decode(byteArrayOf(), 195) to StringDecoder.decode(byteArrayOf(), 70),
                StringHelper.decode(byteArrayOf(), 234) to config.url,
                StringDecoder.decode(byteArrayOf(), 169) to StringHelper.decode(byteArrayOf(), 61)
            )
        )
    }

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    override fun clearViewCache() {}

    private fun trackItemClick(index: Int) {
        val state = viewModel10.currentState
        val config = state.config
        // Each title is followed by "+", so titles A and B give "A+B+".
        val names = StringBuilder()
        state.itemIds.forEach { id ->
            names.append(state.getTitleById(id)).append("+")
        }

        val extras = hashMapOf<String, String>()
        // State 201 adds the joined titles, 202 adds a fixed value, and any other state adds
        // neither.
        when (state.state) {
            201 -> extras[StringDecoder.decode(byteArrayOf(), 56)] = names.toString()
            202 -> extras[StringDecoder.decode(byteArrayOf(), 9)] = StringDecoder.decode(byteArrayOf(), 183)
        }
        extras[StringDecoder.decode(byteArrayOf(), 29)] = config.url
        // index must lie within itemIds, or this throws IndexOutOfBoundsException.
        extras[StringHelper.decode(byteArrayOf(), 87)] = state.getTitleById(state.itemIds[index])
        ReportFacade.instance.dispatch(StringHelper.decode(byteArrayOf(), 55), extras)
    }
}
