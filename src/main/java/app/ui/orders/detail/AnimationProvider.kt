/*
 * Shows a screen that lists ledger records grouped by category, or a recommendation list in their
 * place, and keeps both in step with LiveData. initData asks LedgerSummary to load records.
 * observeViewModel routes the records, the summary visibility and the recommendation items to the
 * three private bind methods. bindEvents attaches the adapters and button listeners. averageValue
 * is shared between bindItems, which sets it, and bindSummary, which passes it to the view model
 * again.
 */
package app.ui.orders.detail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewmodel.BaseBindingFragment
import app.core.ui.settings.live.DetailViewModel
import app.core.ui.settings.live.FontScaleViewModelFactory
import app.launcher.splash.NavigationHelper
import app.prefs3.EventReporter
import app.text.codec.TextDecoder
import app.ui.adapter2.GroupAdapter
import app.ui.adapter2.SimpleTextAdapter
import app.ui.binding6.AdContainerHolder
import app.util3.LedgerSummary
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class AnimationProvider : BaseBindingFragment<AdContainerHolder, DetailViewModel>() {

    /**
     * Holds the value from LedgerSummary.sumAmounts for the last non-empty record list. It stays
     * 0.0 until such a list arrives.
     */
    private var averageValue = 0.0
    /**
     * Both adapters are lazy, so each is created once, when bindEvents first attaches it, and is
     * reused after that.
     */
    private val listAdapter by lazy { GroupAdapter() }
    private val recommendAdapter by lazy { SimpleTextAdapter() }

    override fun getLayoutId2(): Int = R.layout.o55

    override fun clearViewCache() {

    }

    override fun createViewModel(): DetailViewModel {
        return ViewModelProvider(this, FontScaleViewModelFactory()).get(DetailViewModel::class.java)
    }

    override fun initData() {
        LedgerSummary.loadRecords()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The binding is read once here, and all three observers write to that same instance.
        val binding = getBinding()
        LedgerSummary.recordsLiveData.observe(this) {
            bindItems(binding, it)
        }
        val viewModel = getViewModel()
        viewModel.summaryVisibility.observe(this) {
            bindSummary(binding, viewModel, it)
        }
        viewModel.recommendItems.observe(this) {
            submitItems(it)
        }
    }

    override fun bindEvents() {
        getBinding().viewModel = getViewModel()
        getBinding().loadingView.visibility = View.GONE
        getBinding().recordList.layoutManager = LinearLayoutManager(context)
        getBinding().recordList.adapter = listAdapter
        getBinding().recommendList.layoutManager = LinearLayoutManager(context)
        getBinding().recommendList.adapter = recommendAdapter
        bindClickListeners()
        EventReporter.sendSimpleEventF()
    }

    /**
     * An empty list shows only the empty view. It leaves the adapter contents and averageValue as
     * they were, so bindSummary can later resend an older value.
     */
    private fun bindItems(binding: AdContainerHolder, list: List<Any>) {
        val visible = list.isNotEmpty()
        binding.emptyView.visibility = if (visible) View.GONE else View.VISIBLE
        binding.recordList.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            listAdapter.submitList(LedgerSummary.groupByCategory(list).toList())
            averageValue = LedgerSummary.sumAmounts(list).toDouble()
            getViewModel().setAverageValue(averageValue)
        }
    }

    private fun bindSummary(binding: AdContainerHolder, viewModel: DetailViewModel, value: Int?) {
        // A null value, or any value other than View.VISIBLE, counts as hidden. This also changes
        // recordList, so whichever of bindItems or bindSummary runs last decides its visibility.
        val visible = value == View.VISIBLE
        binding.recordList.visibility = if (visible) View.VISIBLE else View.GONE
        // The recommendation list is shown only while the record list is hidden
        binding.recommendList.visibility = if (visible) View.GONE else View.VISIBLE
        if (!visible) {
            viewModel.clearSummary()
        } else {
            getViewModel().setAverageValue(averageValue)
        }
    }

    private fun submitItems(value: ArrayList<Any>) {
        recommendAdapter.submitList(value)
    }

    private fun bindClickListeners() {
        val binding = getBinding()
        binding.settingsButton.setOnClickListener { onSettingsClicked(it) }
        binding.enableButton.setOnClickListener { onEnableClicked(it) }
        binding.disableButton.setOnClickListener { onDisableClicked(it) }
        binding.resetButton.setOnClickListener { onResetClicked(it) }
    }

    /**
     * Sends the event first, then opens the page from the hosting activity.
     */
    private fun onSettingsClicked(view: View) {
        EventReporter.sendSingleParamEventW(TextDecoder.decode(byteArrayOf(), 51))
        NavigationHelper.openPageDirect(requireActivity(), StringDecoder.decode(byteArrayOf(), 21))
    }

    private fun onEnableClicked(view: View) {
        getViewModel().setEnabled(true)
    }

    private fun onDisableClicked(view: View) {
        // Unlike reset, disabling also saves the settings after turning the setting off.
        getViewModel().setEnabled(false)
        getViewModel().saveSettings()
    }

    private fun onResetClicked(view: View) {
        getViewModel().setEnabled(false)
    }
}
