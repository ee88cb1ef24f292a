/*
 * Shows a detail screen with two ad containers and closes the flow when the user leaves it.
 * bindEvents wires the system back key and the toolbar navigation icon. Both paths route to
 * another screen through ARouter, finish the host activity and post true to the view model's
 * resultLiveData; the back path first reports an event. sourceType is picked once, at
 * construction, from ConsentManager flags and passed to both container setups. The view model is
 * scoped to the activity, so its state is shared with other fragments there.
 */
package app.ui.detail

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.binding.util.ThemeColors
import app.binding.viewmodel.BaseBindingFragment
import app.cleaner.prompt.ConsentManager
import app.core.runtime.ReportFacade
import app.download.model.Callback
import app.lottie.playback.PlaybackViewModel
import app.model2.ClickEvent
import app.prefs3.EventReporter
import app.ui.binding6.DetailBinding
import app.util.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.view.applyColorRes

class DetailFragment : BaseBindingFragment<DetailBinding, PlaybackViewModel>() {
    private var resultLiveData: Callback<Boolean>? = null
    val sourceType = chooseSourceType()

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 132)

        // The callback is assigned inside apply before the instance is returned, so it is set
        // before any lifecycle method runs.
        fun newInstance(resultLiveData: Callback<Boolean>): DetailFragment {
            return DetailFragment().apply {
                this.resultLiveData = resultLiveData
            }
        }
    }

    override fun bindEvents() {
        // 1. 配置返回键回调
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                reportEvent()
                ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 211)).navigation()
                requireActivity().finish()
                viewModel.resultLiveData.setValue(true)
            }
        }
        // Added without a lifecycle owner, so the callback stays on the activity's dispatcher
        // until removed; the handler finishes the activity anyway.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        binding.toolbarBinding.container.applyColorRes(ThemeColors.getDefaultColorRes(requireContext()))

        // 2. 配置Toolbar
        with(binding.toolbarBinding.toolbar) {
            // The toolbar title is the configured URL, not a display name.
            title = viewModel.currentConfig.url
            setNavigationOnClickListener {
                EventReporter.sendSimpleEventC()
                ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 14)).navigation()
                viewModel.resultLiveData.setValue(true)
                requireActivity().finish()
            }
        }

        // 3. 配置广告容器
        setupAdContainers()
    }

    /**
     * Builds one map and sends it under two event names. Item titles are joined with a trailing
     * plus, so items A and B give "A+B+". State 202 adds a fixed value, state 201 adds the joined
     * titles, and any other state adds neither; the URL and one fixed pair are always added.
     */
    private fun reportEvent() {
        val otherReportData = HashMap<String, String>()
        var title = ""
        val promptStateModel = viewModel.currentState
        val promptConfigModel = promptStateModel.config
        promptStateModel.getItemIds().forEach {
            title += "${promptStateModel.getTitleById(it)}+"
        }
        when (promptStateModel.getState()) {
            202 -> {
                otherReportData[TextDecoder.decode(byteArrayOf(), 3)] =
                    TextDecoder.decode(byteArrayOf(), 82)
            }

            201 -> {
                otherReportData[StringDecoder.decode(byteArrayOf(), 55)] = title
            }
        }
        otherReportData[StringDecoder.decode(byteArrayOf(), 107)] = promptConfigModel.url
        otherReportData[StringDecoder.decode(byteArrayOf(), 235)] =
            StringDecoder.decode(byteArrayOf(), 253)
        ReportFacade.dispatch(TextDecoder.decode(byteArrayOf(), 224), otherReportData)
        ReportFacade.dispatch(TextDecoder.decode(byteArrayOf(), 223), otherReportData)
    }

    /**
     * Every enabled kind is collected and one is picked uniformly, so with both enabled each has a
     * 50% chance.
     */
    private fun chooseSourceType(): ClickEvent {
        val availableTypes = mutableListOf<ClickEvent>()

        if (ConsentManager.getInstance().isPrimaryEnabled()) {
            availableTypes.add(ClickEvent.PRIMARY)
        }
        if (ConsentManager.getInstance().isSecondaryEnabled() || ConsentManager.getInstance().isSecondaryBackupEnabled()) {
            availableTypes.add(ClickEvent.SECONDARY)
        }
        // random() throws NoSuchElementException on an empty list, so at least one consent flag
        // must be on when the fragment is constructed.
        return availableTypes.random()
    }

    /**
     * Both containers receive the same sourceType chosen at construction.
     */
    private fun setupAdContainers() {
        viewModel.currentState.showFragmentByType(
            requireActivity(), binding.primaryAdContainer, sourceType)

        viewModel.currentState.showFragment(
            requireActivity(), binding.secondaryAdContainer, sourceType)
    }

    override fun getLayoutId2(): Int = R.layout.mm2

    override fun initData() {

    }

    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }

    override fun clearViewCache() {

    }
}
