/*
 * Shows one onboarding step: an icon, the title and message from the shared PlaybackViewModel's
 * current config, a looping Lottie animation and a native ad in the container. bindEvents starts
 * the ad load, fills the views, and gives two callbacks to a countdown observer tied to this
 * fragment. One callback numbers the action button; the other resets its text and reports HIDDEN.
 * Tapping the button cancels the countdown and reports VISIBLE through the listener set by
 * setOnPageSelectedListener. Ad load states arriving in handleState show or hide the container and
 * send events through EventReporter.
 */
package app.onboarding.step

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.protect.strings.StringDecoder
import com.ralsaria.android.R
import app.common.text.codec.strings.StringCipher
import ads.loader.AdLoader
import app.ui.host2.GroupHost
import app.page.state.Resource
import app.binding.viewmodel.BaseBindingFragment
import app.prefs3.EventReporter
import app.main.feature.databinding.OnboardingBinding
import app.ads.nativeview.NativeAdLayout
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.core.util.CountdownLifecycleObserver

/**
 * Onboarding Step Fragment
 */
class OnboardingFragment : BaseBindingFragment<OnboardingBinding, PlaybackViewModel>() {

    companion object {
        const val HIDDEN = 0
        const val VISIBLE = 1
    }

    private val countdown by lazy { CountdownLifecycleObserver(this) }
    private val viewModel10 get() = viewModel

    /**
     * Starts as a no-op, so HIDDEN or VISIBLE reports made before setOnPageSelectedListener is
     * called are dropped.
     */
    private var onPageSelected: (Int) -> Unit = object : (Int) -> Unit {
        override fun invoke(page: Int) {}
    }

    override fun getLayoutId2() = R.layout.i2y

    /**
     * The provider is scoped to the activity, so every fragment of that activity that uses this
     * factory gets the same PlaybackViewModel and config.
     */
    override fun createViewModel(): PlaybackViewModel {
        val factory = SessionViewModelFactory()
        return ViewModelProvider(requireActivity(), factory).get(PlaybackViewModel::class.java)
    }

    override fun clearViewCache() {}
    override fun initData() {}

    override fun bindEvents() {
        // The ad load starts before the views are filled, so handleState can run while the rest of
        // the step is still being set up.
        loadContent()
        val lottieView = binding.animation
        binding.apply {
            icon.setImageResource(R.drawable.no6)
            val config = viewModel10.currentConfig
            title.text = config.title
            subtitle.text = config.message
            lottieView.setAnimation(R.raw.qnd)
            lottieView.repeatCount = LottieDrawable.INFINITE
            lottieView.repeatMode = LottieDrawable.RESTART
            lottieView.playAnimation()
        }

        // The first callback takes a page index and the second takes no arguments, matching the
        // two private classes below.
        countdown.setCallbacks(
            PageIndexListener(binding),
            ResetAction(binding, this)
        )

        binding.actionView.setOnClickListener ( ::onNextClicked )
    }

    fun setOnPageSelectedListener(listener: (Int) -> Unit) {
        this.onPageSelected = listener
    }

    private fun loadContent() {
        val adLoader = AdLoader.getInstance()
        val placementId = viewModel10.config.label.orEmpty()
        adLoader.loadNativeAd(placementId, GroupHost(binding.container), this, NativeAdLayout()) {
            handleState(it)
        }
    }

    private fun onNextClicked(view: View) {
        // The countdown is cancelled before VISIBLE is reported, so a running countdown cannot go
        // on to reset the button after the tap.
        countdown.cancelTimer()
        onPageSelected(VISIBLE)
        EventReporter.sendSingleParamEventP(StringCipher.decode(byteArrayOf(), 217))
    }

    private fun handleState(state: Resource<*>) {
        // Status ordinal 3 shows the ad container, 6 and 7 hide it
        when (state.status.ordinal) {
            3 -> {
                // The config's url value is sent with the event, although the local name calls it
                // a page index.
                val pageIndex = viewModel10.currentConfig.url
                EventReporter.sendPairEventH(pageIndex, StringCipher.decode(byteArrayOf(), 227))
                binding.container.visibility = View.VISIBLE
            }
            6, 7 -> binding.container.visibility = View.GONE
            else -> {}
        }
    }

    private class PageIndexListener(private val binding: OnboardingBinding) : (Int) -> Unit {
        override fun invoke(page: Int) = setPageText(page)
        private fun setPageText(page: Int) {
            // The shown number is one more than the index, so page 0 appears as 1 between the two
            // decoded strings.
            binding.actionView.text = StringCipher.decode(byteArrayOf(), 86) + (page + 1) + StringDecoder.decode(byteArrayOf(), 135)
        }
    }

    private class ResetAction(private val binding: OnboardingBinding, private val fragment: OnboardingFragment) : () -> Unit {
        override fun invoke() {
            binding.actionView.text = StringDecoder.decode(byteArrayOf(), 51)
            // Reports HIDDEN through the same listener that a tap uses for VISIBLE.
            fragment.onPageSelected(HIDDEN)
            EventReporter.sendSingleParamEventP(StringDecoder.decode(byteArrayOf(), 11))
        }
    }
}
