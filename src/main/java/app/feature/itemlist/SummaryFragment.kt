package app.feature.itemlist

import androidx.lifecycle.ViewModelProvider
import app.binding.viewmodel.BaseBindingFragment
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.ui.binding6.TextBinding
import com.ralsaria.android.R

/** The LAN scan's result header: the function's result title over the hosts that answered, one a line. */
class SummaryFragment : BaseBindingFragment<TextBinding, PlaybackViewModel>() {

    override fun getLayoutId2(): Int = R.layout.dlv

    override fun clearViewCache() {}

    override fun initData() {}

    override fun bindEvents() {
        binding.title.text = viewModel.currentConfig.title
        val scan = ViewModelProvider(requireActivity(), AdMetadata())[ProbeViewModel::class.java]
        binding.body.text = scan.results.value.orEmpty().joinToString("\n") { it.second }
    }

    override fun createViewModel(): PlaybackViewModel =
        ViewModelProvider(requireActivity(), SessionViewModelFactory()).get(PlaybackViewModel::class.java)
}
