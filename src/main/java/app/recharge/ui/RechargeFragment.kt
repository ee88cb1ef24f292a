/*
 * Runs a measuring flow and shows its progress on an animation view. startBusy resets the
 * animation to frames 0–69 and asks SpeedTestViewModel for a test sheet. If there is a sheet, it
 * shows the progress area and a child ItemListFragment, then plays until the last step is reached.
 * Speed results observed in initData update the size text and move the animation through
 * updateProgress. onResult writes the measured size and status into the activity-scoped
 * PlaybackViewModel's currentConfig and passes the outcome to the callback supplied to
 * newInstance.
 */
package app.recharge.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.util.FileUtils2
import app.core.util.TimerLogger
import app.download.model.Callback
import app.guide.state.GuideStateHolder
import app.cleanup.BaseFragment as BaseMvvmFragment
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.prefs3.EventReporter
import app.process.FragmentNavigator
import app.ui.binding6.RechargeBinding
import app.ui.itemlist.ItemListFragment
import app.util.appctx.showToast
import app.util2.StringBuilderUtils
import app.util2.codec.TextDecoder
import com.q.strings.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.view.ImageLoader.TextStyler as StatusBarHelper

class RechargeFragment : BaseMvvmFragment<RechargeBinding, PlaybackViewModel>() {

    /**
     * Only newInstance sets this. A fragment built any other way leaves it null, so onResult then
     * notifies nobody.
     */
    private var resultCallback: Callback<Boolean>? = null
    private val viewModel get() = playbackViewModel

    /**
     * Created on first use and scoped to this fragment. PlaybackViewModel is scoped to the
     * activity instead.
     */
    private val speedViewModel: SpeedTestViewModel by lazy {
        ViewModelProvider(this)[SpeedTestViewModel::class.java]
    }

    // 根据下载字节量线性映射到动画进度 (33/69 ~ 52/69), 上限 25MB 封顶
    private fun updateProgress(bytes: Long) {
        val ratio = if (bytes <= 26214400) bytes * 1f / 26214400 else 1f
        // For example, 13107200 bytes gives a ratio of 0.5, so f is 42.5 and progress is about
        // 0.616. Anything at or above the cap gives f 52, so progress is about 0.754.
        val f = ratio * 19 + 33
        val progress = f / 69
        TimerLogger.logError(
                TextDecoder.decode(byteArrayOf(), 99),
                TextDecoder.decode(byteArrayOf(), 86) + f + TextDecoder.decode(byteArrayOf(), 245) + progress
        )
        // The callers run from observers tied to viewLifecycleOwner, so binding is expected to be
        // present here.
        binding!!.animationView.setProgress(progress)
    }

    /**
     * Uses requireActivity() as the owner, so every fragment of the same activity shares one
     * instance.
     */
    override fun createViewModel(): PlaybackViewModel =
        ViewModelProvider(requireActivity(), SessionViewModelFactory())[PlaybackViewModel::class.java]

    override fun getLayoutId() = R.layout.apy

    override fun setupViews() {
        StatusBarHelper.applyBackgroundColor(binding!!.titleBar.container, android.R.color.transparent)
        binding!!.titleBar.toolbar.apply {
            // The toolbar title comes from the shared config that onResult later updates.
            title = viewModel.currentConfig.name
            navigationIcon = null
        }
    }

    override fun initData() {
        super.initData()
        // A null state clears the text instead of leaving the old value.
        GuideStateHolder.instance.statusState.observe(viewLifecycleOwner) { state ->
            binding!!.guideText.text = state?.ssid.orEmpty()
        }
        speedViewModel.speedResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // Code 0 counts as success, and missing data is treated as 0 bytes. Any other code
            // only shows a toast, leaving the text and animation unchanged.
            if (result.code == 0) {
                val bytes = result.data ?: 0L
                val sizeStr = FileUtils2.formatFileSize(bytes)
                val unitStr = FileUtils2.getSizeUnit(bytes)
                binding!!.sizeText.text =
                        StringBuilderUtils.newBuilderTwo(sizeStr, unitStr)
                                .append(TextDecoder.decode(byteArrayOf(), 43))
                                .toString()
                binding!!.statusText.text = getString(R.string.zd7)
                updateProgress(bytes)
            } else {
                showToast(getString(R.string.nqd))
            }
        }
    }

    override fun onStartFlow(onComplete: Callback<Boolean>) {
        EventReporter.sendPairEventE(
                viewModel.getSourceKey(),
                viewModel.currentConfig.name,
        )
        viewModel.playFromCurrentSettings(binding!!.animationView, onComplete)
    }

    override fun startBusy(onComplete: Callback<Boolean>) {
        binding!!.animationView.apply {
            // Cancelling first means playback restarts inside the 0–69 frame range that
            // updateProgress divides by.
            cancelAnimation()
            setMinAndMaxFrame(0, 69)
        }
        // A null result means there is nothing to test.
        val flags = speedViewModel.buildTestSheet(viewLifecycleOwner)
        // 有任务: 显示进度区域并启动播放, 播放到最后一帧时结束; 无任务: 隐藏进度区域直接结束
        if (flags != null) {
            EventReporter.sendStartEvent()
            // onDestroyView reads this flag. It stays true until the final step arrives.
            speedViewModel.running = true
            binding!!.progressContainer.visibility = View.VISIBLE
            FragmentNavigator.showFragment(childFragmentManager, ItemListFragment(), R.id.fpd)
            viewModel.startPlayback(flags) { total, current, finished ->
                TimerLogger.logError(
                        TextDecoder.decode(byteArrayOf(), 120),
                        StringDecoder.decode(byteArrayOf(), 214) + total +
                                TextDecoder.decode(byteArrayOf(), 191) + current +
                                StringDecoder.decode(byteArrayOf(), 134) + finished
                )
                // The last step index is total - 1. For example, with total 5 the flow finishes at
                // current 4. Using >= also ends the flow on any later or overshooting report.
                if (current >= total - 1) {
                    viewModel.attachStopListener(binding!!.animationView, onComplete)
                    speedViewModel.running = false
                    onComplete.accept(true)
                }
            }
        } else {
            binding!!.progressContainer.visibility = View.GONE
            // With no sheet the flow still reports success, without showing progress.
            onComplete.accept(true)
        }
    }

    override fun onRetry(onComplete: Callback<Boolean>) {
        EventReporter.sendPairEventC(
                viewModel.getSourceKey(),
                viewModel.currentConfig.name,
        )
        // A retry only sends the event and then completes at once with true.
        onComplete.accept(true)
    }

    override fun onResult(isPlayNext: Boolean) {
        // Falls back to 0 bytes when no result has arrived yet.
        val sizeBytes = speedViewModel.speedResult.value?.data ?: 0L
        val sizeStr = FileUtils2.formatFileSize(sizeBytes)
        val unitStr = FileUtils2.getSizeUnit(sizeBytes)
        viewModel.currentConfig.title = (
                StringBuilderUtils.newBuilderTwo(sizeStr, unitStr)
                        .append(StringDecoder.decode(byteArrayOf(), 65))
                        .toString()
        )
        viewModel.currentConfig.message = (
                String.format(getString(R.string.j1h), speedViewModel.formatSize(sizeBytes))
        )
        viewModel.currentConfig.title = sizeBytes.toString()
        viewModel.currentConfig.message = speedViewModel.status.value.toString()
        resultCallback?.accept(isPlayNext)
    }

    override fun onDestroyView() {
        // The flag is still set only if the view goes away before playback reached its last step.
        if (speedViewModel.running) {
            EventReporter.sendSimpleEventH()
        }
        super.onDestroyView()
    }

    fun onReload() {
        // Observers registered in initData receive the refreshed status.
        GuideStateHolder.instance.refreshStatus()
    }

    fun initListener() {}

    companion object {
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 75)

        /**
         * The callback is stored on the new instance and later used by onResult.
         */
        fun newInstance(callback: Callback<Boolean>): RechargeFragment =
                RechargeFragment().apply { resultCallback = callback }
    }
}
