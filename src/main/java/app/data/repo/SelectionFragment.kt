/*
 * Shows a three-column grid of RecycledItem entries for one category and lets the user select
 * them, keeping the selection in the shared TaskStore. newInstance stores the category in the
 * arguments. initData reads it, sets the titles and only then calls observeData, because category
 * is lateinit and the observers use it. The view model's list flows through updateItems into the
 * adapter. Each TaskStore emission goes through updateSelectionCount, which recounts the selection
 * and keeps allSelected and the select-all button in step.
 */
package app.data.repo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.core.utils.encoding.text.StringDecoder
import app.ui.base2.BaseRecyclerAdapter
import app.binding.viewmodel.BaseBindingFragment
import app.binding.device.DisplayHelper
import app.binding.device.ResourceHelper
import app.items.ui.ItemAdapter
import app.data.repo.databinding.FragmentSelectionBinding
import app.recycle.model.RecycledItem
import app.task.queue.TaskStore
import app.items.viewmodel.ItemViewModel
import com.drakeet.multitype.MultiTypeAdapter as TypedListAdapter
import app.router.Router
import app.ui.drawable.PaddedColorDrawable
import com.strings.decode.TextDecoder
import com.ralsaria.android.R

class SelectionFragment : BaseBindingFragment<FragmentSelectionBinding, ItemViewModel>() {
    private val adapter = TypedListAdapter()
    /**
     * The adapter is given this same list object, so clearing and refilling it changes what the
     * adapter holds.
     */
    private val items = mutableListOf<RecycledItem>()
    /**
     * Replaced wholesale on every TaskStore emission rather than updated item by item.
     */
    private val selectedItems = mutableListOf<RecycledItem>()
    private lateinit var category: String
    /**
     * Mirrors the select-all button's drawable; it is flipped by taps and corrected by
     * updateSelectionCount when the count changes.
     */
    private var allSelected = false

    override fun getLayoutId2() = R.layout.fragment_selection
    /**
     * Uses the activity's ViewModelStore and factory, so this fragment shares the ItemViewModel
     * instance held by its activity.
     */
    override fun createViewModel() = createViewModelLazy(
        ItemViewModel::class,
        {requireActivity().viewModelStore},
        factoryProducer = {requireActivity().defaultViewModelProviderFactory}
    ).value
    override fun clearViewCache() {}

    override fun bindEvents() {
        setupGrid()
        binding.selectAllButton.setOnClickListener { onSelectAllClick(it) }
    }

    private fun setupGrid() {
        val itemAdapter = ItemAdapter()
        // A tap on an item opens a routed screen, passing the tapped item and the current category
        // in a bundle.
        itemAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<RecycledItem> {
            override fun onItemClick(pView: View?, pPosition: Int, pT: RecycledItem) {
                val bundle = Bundle()
                bundle.putParcelable(TextDecoder.decode(byteArrayOf(), 59), pT)
                bundle.putString(TextDecoder.decode(byteArrayOf(), 73), category)
                Router.getInstance().build(TextDecoder.decode(byteArrayOf(), 253))
                    .withBundle(TextDecoder.decode(byteArrayOf(), 32), bundle).navigation()
            }
        })
        // This second listener toggles the item's selection in TaskStore; the !! throws if the
        // adapter passes a null item.
        itemAdapter.listener = (object: ItemAdapter.ItemClickListener<RecycledItem> {
            override fun onItemClick(pView: View?, pPosition: Int, pT: RecycledItem?) {
                TaskStore.instance.toggleItem(pT!!)
            }
        })
        adapter.register(RecycledItem::class, itemAdapter)
        // The 3 is the span count, giving three items per row.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        addItemDecoration()
        binding.recyclerView.adapter = adapter
    }

    private fun addItemDecoration() {
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL).apply {
                // Dividers use an 8 dp padded drawable, converted to pixels before use.
                setDrawable(PaddedColorDrawable(DisplayHelper.dpToPx(8.0f)))
            })
    }

    private fun onSelectAllClick(view: View) {
        // The flag is flipped before the drawable is chosen, so the button shows the new state.
        allSelected = !allSelected
        if (allSelected) {
            binding.selectAllButton.background = ResourceHelper.getDrawable(R.drawable.ic_checkbox_checked)
        } else {
            binding.selectAllButton.background = ResourceHelper.getDrawable(R.drawable.ic_checkbox_unchecked)
        }
        // All shown items go to TaskStore together with the negation of the new flag; turning
        // select-all on passes false.
        TaskStore.instance.updateItems(items, !allSelected)
    }

    private fun observeData() {
        viewModel.getItemsForFilter(category).observe(requireActivity()) {
            updateItems(it)
        }
        // Each change to the shared selection recomputes the count shown for this category.
        TaskStore.instance.items.observe(this) {
            updateSelectionCount(it)
        }
    }

    private fun updateItems(it: List<RecycledItem>) {
        items.clear()
        items.addAll(it)
        // An empty result hides the title, footer and grid and shows only the empty view.
        if (items.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            binding.footerView.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
        adapter.items = items
        // A full refresh, since the list was replaced without per-item change tracking.
        adapter.notifyDataSetChanged()
    }

    private fun updateSelectionCount(it: List<RecycledItem>) {
        selectedItems.clear()
        selectedItems.addAll(it)
        // Counts the shown items of this category that are currently selected
        val selectedCount = items.filter {
            selectedItems.contains(it) &&
                    (it.mimeType == category
                            && it.mimeType == category)
        }.size
        binding.selectedCountText.text = String.format(getString(R.string.selected_count), selectedCount)
        // Example: with 5 items all selected and allSelected false, the button turns checked. If
        // one is then deselected, 4 differs from 5 and it turns unchecked. An empty list never
        // checks it.
        if (selectedCount == items.size && !allSelected && items.isNotEmpty()) {
            binding.selectAllButton.background = ResourceHelper.getDrawable(R.drawable.ic_checkbox_checked)
            allSelected = true
        } else if (selectedCount != items.size && allSelected) {
            binding.selectAllButton.background = ResourceHelper.getDrawable(R.drawable.ic_checkbox_unchecked)
            allSelected = false
        }
        // Redraws cells so they reflect the new selection.
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // category is only assigned when arguments exist, which newInstance ensures; without them,
        // observeData would hit an uninitialized lateinit.
        arguments?.let {
            category = it.getString(StringDecoder.decode(byteArrayOf(), 223), "")
            // The category's prefix picks the title string, and the title and subtitle both get
            // the same text.
            var title = if (category.startsWith(StringDecoder.decode(byteArrayOf(), 113))) {
                getString(R.string.title_matching_prefix)
            } else {
                getString(R.string.title_default)
            }
            binding.titleText.text = title
            binding.subtitleText.text = title
        }
        observeData()
    }

    companion object {
        /**
         * Stores the category under the same key that initData reads back.
         */
        fun newInstance(category: String): SelectionFragment {
            return SelectionFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), 223), category)
                }
            }
        }

        private val TAG = TextDecoder.decode(byteArrayOf(), 126)
    }
}
