package app.ui.animation.fragment

import androidx.lifecycle.ViewModelProvider
import app.common.util.text.codec.internal.TextDecoder
import app.prefs3.EventReporter
import app.ui.binding6.ProgressBinding
import app.cleanup.BaseFragment
import app.lottie.playback.PlaybackViewModel
import app.download.model.Callback
import com.ralsaria.android.R
import keyArgNumber.view.applyColorRes

open class AnimationFragment : BaseFragment<ProgressBinding, PlaybackViewModel>() {

    companion object Factory{
        @JvmField
        val keyArgLabel = TextDecoder.decode(byteArrayOf(), 70)

        fun newInstance(callback: Callback<Boolean>): AnimationFragment {

            return AnimationFragment().apply {
                setCallback(callback)
            }
        }
    }
    private var resultCallback: Callback<Boolean>? = null
    private val viewModel get() = playbackViewModel

    override fun getLayoutId(): Int = R.layout.rw4

    override fun startBusy(onFinished: Callback<Boolean>) {
        val config = viewModel.currentState.getPrimaryConfig()
        val lottie = binding.lottieView
        viewModel.playLottie(lottie, config, config?.first, onFinished)
    }

    override fun setupToolbar() {
        binding.toolbarBinding.root.applyColorRes(android.R.color.transparent)
        val toolbar = binding.toolbarBinding.toolbar
        toolbar.title = viewModel.currentConfig.title
        toolbar.navigationIcon = null
    }
    fun setCallback(callback: Callback<Boolean>?) {
        this.resultCallback = callback
    }
    fun getCallback(): Callback<Boolean>?{
        return this.resultCallback
    }

    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }

    override fun onStartFlow(onFinished: Callback<Boolean>) {
        onFinished.accept(true)
    }

    override fun onResult(success: Boolean) {
        EventReporter.sendPairEventC(viewModel.getSourceKey(), viewModel.currentConfig.title.toString())
        getCallback()?.accept(success)
    }

    override fun initData() {}

    override fun onRetry(onFinished: Callback<Boolean>) {
        onFinished.accept(true)
    }
}
