/*
 * Fills a title and body text from the current config of the PlaybackViewModel. The view model is
 * obtained at activity scope, so it holds the same state as the other step fragments.
 */
package app.onboarding.step

import androidx.lifecycle.ViewModelProvider
import app.binding.viewmodel.BaseBindingFragment
import app.ui.binding6.TextBinding
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import com.ralsaria.android.R

/**
 * Fragment displaying a title and a body text.
 */
class TextOnlyFragment : BaseBindingFragment<TextBinding, PlaybackViewModel>() {

    override fun getLayoutId2(): Int = R.layout.dlv

    override fun clearViewCache() {}

    override fun initData() {}

    override fun bindEvents() {
        binding.title.text = viewModel.currentConfig.title
        binding.body.text = viewModel.currentConfig.message
    }

    /**
     * Scoping to requireActivity() means the fragment must already be attached when this runs.
     */
    override fun createViewModel(): PlaybackViewModel =
        ViewModelProvider(requireActivity(), SessionViewModelFactory()).get(PlaybackViewModel::class.java)
}
