/*
 * Shows a playback animation with a percentage label, coordinating an activity-scoped
 * PlaybackViewModel with a fragment-scoped ProgressViewModel. The start, retry and flow hooks from
 * BaseFragment all run playback on the binding's animationView and pass the caller's callback
 * through. onRetry and onStartFlow first report an event built from the shared source key and
 * config url. onResult rewrites the shared config message and then forwards isHide to the listener
 * given to newInstance.
 */
package app.progress

import androidx.lifecycle.ViewModelProvider
import app.download.model.Callback
import app.prefs3.EventReporter
import app.progress.ProgressBinding
import app.cleanup.BaseFragment
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.binding.device.TextStyleHelper
import app.util.codec.text.impl.TextDecoder
import app.util.strings.builder.StringBuilderUtils
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.view.applyColorRes as semBG

class ProgressFragment : BaseFragment<ProgressBinding, PlaybackViewModel>() {
    /**
     * Assigned only in newInstance; if it is null, onResult skips the forward.
     */
    private var listener: Callback<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.sjk

    override fun createViewModel(): PlaybackViewModel {
        // Scoped to the activity, so this instance and its currentConfig are shared with anything
        // else in that activity that asks for PlaybackViewModel.
        return ViewModelProvider(
            requireActivity(),
            SessionViewModelFactory()
        )[PlaybackViewModel::class.java]
    }

    override fun setupToolbar() {
        val root = (binding as ProgressBinding).toolbarInclude.container
        root.semBG(android.R.color.transparent)
        val toolbar = (binding as ProgressBinding).toolbarInclude.toolbar
        toolbar.title = playbackViewModel.currentConfig.url
        toolbar.navigationIcon = null
    }

    /**
     * Scoped to this fragment and created on first use, which is in initObservers.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ProgressViewModelFactory()).get(ProgressViewModel::class.java)
    }


    override fun initObservers() {
        super.initObservers()
        // Tied to this fragment's lifecycle; toInt truncates, so 42.7 shows as 42, and that number
        // is passed separately so it can be sized within the full text.
        viewModel.progress.observe(this) { progress ->
            val text = progress.toInt().toString()
            (binding as ProgressBinding).progressText.text =
                TextStyleHelper.sizeSubstrings(text + TextDecoder.decode(byteArrayOf(), 38), arrayOf(text), 67)
        }
    }

    override fun startBusy(callback: Callback<Boolean>) {
        // Playback starts at once; the stop listener is attached only after loadThenNotify calls
        // back, with the same callback.
        playbackViewModel.playWithCurrentSettings((binding as ProgressBinding).animationView, callback)
        // Hide the animation again once the view model reports back
        viewModel.loadThenNotify { result ->
            playbackViewModel.attachStopListener((binding as ProgressBinding).animationView, callback)
        }
    }

    override fun onRetry(callback: Callback<Boolean>) {
        EventReporter.sendPairEventC(
            playbackViewModel.sourceKey,
            playbackViewModel.currentConfig.url
        )
        playbackViewModel.playWithOnComplete((binding as ProgressBinding).animationView, callback)
    }

    override fun onStartFlow(callback: Callback<Boolean>) {
        EventReporter.sendPairEventE(
            playbackViewModel.sourceKey,
            playbackViewModel.currentConfig.url
        )
        playbackViewModel.playFromCurrentSettings(
            (binding as ProgressBinding).animationView,
            callback
        )
    }

    override fun onStopFlow() {
    }

    override fun onResult(isHide: Boolean) {
        val pct = String.format(
            java.util.Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 229),
            (10..20).random().toFloat(),
        )
        val config = playbackViewModel.currentConfig
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 8, builder, pct)
        // Replaces any earlier message on the shared config instead of adding to it.
        config.message = builder.append(StringDecoder.decode(byteArrayOf(), 222)).toString()
        listener?.accept(isHide)
    }


    companion object Companion2 {
        fun newInstance(listener: Callback<Boolean>): ProgressFragment {
            val fragment = ProgressFragment()
            fragment.listener = listener
            return fragment
        }

        /**
         * Exposed to Java callers as a static field.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 21)
    }
}
