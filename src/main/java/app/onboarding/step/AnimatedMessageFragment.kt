/*
 * Plays a bundled Lottie animation and fills a title and subtitle from the current config of a
 * PlaybackViewModel held at activity scope, so it reads the same state as the other step
 * fragments. For config id 10 it also pins the container height when ConsentManager reports
 * premium or accepted.
 */
package app.onboarding.step

import androidx.lifecycle.ViewModelProvider
import app.binding.viewmodel.BaseBindingFragment
import app.ui.binding6.TimerBinding
import app.cleaner.prompt.ConsentManager
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import com.ralsaria.android.R

/**
 * Fragment displaying a Lottie animation alongside a title and subtitle.
 */
class AnimatedMessageFragment : BaseBindingFragment<TimerBinding, PlaybackViewModel>() {

    override fun getLayoutId2(): Int = R.layout.qmg

    override fun clearViewCache() {}

    override fun initData() {}

    override fun bindEvents() {
        binding.animationView.apply {
            setAnimation(R.raw.gtu)
            speed = 1f
            // Lottie's repeatCount counts repeats after the first play, so the animation runs
            // twice in total.
            repeatCount = 1
        }.playAnimation()

        binding.titleView.text = viewModel.currentConfig.title
        binding.subtitleView.text = viewModel.currentConfig.message

        // For kind 10, fix the container height while the session is pending or offline.
        if (viewModel.currentConfig.id == 10) {
            val helper = ConsentManager.getInstance()
            if (helper.isPremium() || helper.isAccepted()) {
                binding.container.layoutParams.apply {
                    // Raw value in pixels, not dp, so the visible size varies with screen density.
                    height = 300
                    binding.container.layoutParams = this
                }
                binding.container.requestLayout()
            }
        }
    }

    override fun createViewModel(): PlaybackViewModel =
        ViewModelProvider(requireActivity(), SessionViewModelFactory()).get(PlaybackViewModel::class.java)
}
