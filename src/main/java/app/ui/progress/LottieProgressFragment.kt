package app.ui.progress

import androidx.lifecycle.ViewModelProvider
import app.download.model.Callback
import app.process.FragmentNavigator
import app.binding.device.TextStyleHelper
import app.prefs3.EventReporter
import app.ui.binding6.LottieFrameBinding2 as LottieFrameBinding
import app.cleanup.BaseFragment
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.ui.itemlist.ItemListFragment
import app.util.crypto.strings.StringCipher
import app.util.text.builder.StringBuilderUtils
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.view.setBackgroundColorRes
import java.util.Locale

class LottieProgressFragment : BaseFragment<LottieFrameBinding, PlaybackViewModel>() {

    private var booleanCallback: Callback<Boolean>? = null
    private val viewModel get() = playbackViewModel
    private val viewModel2: TimerViewModel by lazy {
        ViewModelProvider(this, TimerViewModelFactory()).get(TimerViewModel::class.java)
    }

    companion object {

        @JvmField
        val ARG_KEY: String = StringCipher.decode(byteArrayOf(), 203)

        fun newInstance(aBoolean: Callback<Boolean>): LottieProgressFragment {
            val fragment = LottieProgressFragment()
            fragment.booleanCallback = aBoolean
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.rwg

    override fun setupViews() {
        super.setupViews()
    }

    override fun startBusy(onStopCallback: Callback<Boolean>) {
        viewModel.playWithCurrentSettings(binding.animationView, onStopCallback)
        viewModel.startPlayback(viewModel2.startTasks()) { total, index, _ ->
            // the stop listener is only attached once the last task is reached
            if (index >= total - 1) {
                viewModel.attachStopListener(binding.animationView, onStopCallback)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel2.progress.observe(viewLifecycleOwner) { progress ->
            val progressValue = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 100), progress
            )
            binding.subtitleText.text = TextStyleHelper.sizeSubstrings(
                progressValue + StringCipher.decode(byteArrayOf(), 60), arrayOf(progressValue), 36
            )
        }

        viewModel2.attempts.observe(viewLifecycleOwner) { attempts ->
            binding.titleText.text =
                StringDecoder.decode(byteArrayOf(), 88) + attempts + StringCipher.decode(byteArrayOf(), 30)
        }
    }

    override fun onStartFlow(onStopCallback: Callback<Boolean>) {
        if (viewModel2.startTasks() != null) FragmentNavigator.replaceFragment(
            childFragmentManager, ItemListFragment(), R.id.fpd
        )
        EventReporter.sendPairEventE(
            viewModel.sourceKey, viewModel.currentConfig.url
        )
        viewModel.playFromCurrentSettings(binding.animationView, onStopCallback)
    }

    override fun setupToolbar() {
        val rootLayout = binding.customView.container
        rootLayout.setBackgroundColorRes(android.R.color.transparent)
        val toolbar = binding.customView.toolbar
        toolbar.setTitle(viewModel.currentConfig.url)
        toolbar.navigationIcon = null
    }

    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(
            requireActivity(), SessionViewModelFactory()
        ).get(PlaybackViewModel::class.java)
    }

    override fun onResult(abool: Boolean) {
        booleanCallback?.accept(abool)
    }

    override fun onRetry(onStopCallback: Callback<Boolean>) {
        val attempts = viewModel2.attempts.value ?: 0
        val config = viewModel.currentConfig
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 23, builder, attempts)
        config.message = builder.append(StringCipher.decode(byteArrayOf(), 237)).toString()
        EventReporter.sendPairEventC(
            viewModel.sourceKey, viewModel.currentConfig.url
        )
        viewModel.playWithOnComplete(binding.animationView, onStopCallback)
    }

    override fun onStopFlow() {
    }
}
