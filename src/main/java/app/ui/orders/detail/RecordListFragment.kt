/*
 * Shows ledger records either grouped by category or as a detail list, and the view model's state
 * chooses between them. initData asks LedgerSummary to load records, and that LiveData's observer
 * fills the grouped adapter and sums a total that it hands to the view model. A second observer on
 * the view model state toggles which list is visible, while the view model's list LiveData feeds
 * the detail adapter. The buttons only change the view model's expanded flag or reset it.
 */
package app.ui.orders.detail

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewmodel.BaseBindingFragment
import app.common.text.TextDecoder
import app.core.ui.settings.live.DetailViewModel
import app.core.ui.settings.live.FontScaleViewModelFactory
import app.launcher.splash.NavigationHelper
import app.prefs3.EventReporter
import app.ui.adapter2.GroupAdapter
import app.ui.adapter2.SimpleTextAdapter
import app.ui.binding6.AdContainerHolder
import app.util3.LedgerSummary
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class RecordListFragment : BaseBindingFragment<AdContainerHolder, DetailViewModel>() {

    private val groupAdapter by lazy { GroupAdapter() }
    private val simpleTextAdapter by lazy { SimpleTextAdapter() }

    /**
     * Last summed amount, kept so the state observer can push it again when switching back to the
     * grouped list; an empty record list leaves the previous value in place.
     */
    private var total = 0.0

    override fun getLayoutId2() = R.layout.o55

    override fun createViewModel(): DetailViewModel {
        return ViewModelProvider(this, FontScaleViewModelFactory())
            .get(DetailViewModel::class.java)
    }

    override fun bindEvents() {
        binding.viewModel = viewModel

        binding.titleBar.apply {
            visibility = View.VISIBLE
            setTitle("", R.color.tg5)
            setBackColor(R.color.tg5)
            setContainerColor(R.color.du0)
            // A back tap finishes the hosting activity rather than popping this fragment.
            setClickListeners { requireActivity().finish() }
        }

        binding.groupList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
        binding.detailList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = simpleTextAdapter
        }

        setupClickListeners()
        EventReporter.sendSimpleEventF()
    }

    override fun initData() {
        LedgerSummary.loadRecords()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val b = binding
        val vm = viewModel

        LedgerSummary.getRecordsLiveData().observe(this) { records ->
            val isEmpty = records.isEmpty()
            b.emptyView.isVisible = isEmpty
            // Both this observer and the state observer below set groupList visibility, so
            // whichever fires last decides it.
            b.groupList.isVisible = !isEmpty

            if (!isEmpty) {
                val grouped = LedgerSummary.groupByCategory(records).toList()
                groupAdapter.setList(grouped)

                total = LedgerSummary.sumAmounts(records).toDouble()
                viewModel.updateTotal(total)
            }
        }

        // State 0 shows the grouped list, any other state the detail list
        vm.stateLiveData().observe(this) { state ->
            val showGroup = state != null && state == 0
            b.groupList.isVisible = showGroup
            b.detailList.isVisible = !showGroup

            if (!showGroup) {
                vm.onEmpty()
            } else {
                viewModel.updateTotal(total)
            }
        }

        vm.listLiveData().observe(this) { records ->
            simpleTextAdapter.setList(records)
        }
    }

    override fun clearViewCache() {}

    private fun setupClickListeners() {
        binding.apply {
            navButton.setOnClickListener {
                EventReporter.reportEvent(TextDecoder.decode(byteArrayOf(), 143))
                NavigationHelper.openPageDirect(requireActivity(), StringDecoder.decode(byteArrayOf(), 75))
            }
            expandButton.setOnClickListener {
                this@RecordListFragment.viewModel.setExpanded(true)
            }
            resetButton.setOnClickListener {
                // Expanded is cleared before reset is called.
                this@RecordListFragment.viewModel.setExpanded(false)
                this@RecordListFragment.viewModel.reset()
            }
            collapseButton.setOnClickListener {
                this@RecordListFragment.viewModel.setExpanded(false)
            }
        }
    }
}
