package app.permission.writesettings

import androidx.lifecycle.ViewModelProvider
import app.binding.viewmodel.BaseBindingFragment
import app.common.state.Resource
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import app.ui.binding6.TextBinding
import com.ralsaria.android.R

/** The write-settings function's result header: the result title over the settings that the grant lets the app change. */
class OptionsFragment : BaseBindingFragment<TextBinding, PlaybackViewModel>() {

    override fun getLayoutId2(): Int = R.layout.dlv

    override fun clearViewCache() {}

    override fun initData() {}

    override fun bindEvents() {
        binding.title.text = viewModel.currentConfig.title
        val settings = ViewModelProvider(requireActivity())[WriteSettingsViewModel::class.java].settingsList.value
        binding.body.text = (settings as? Resource.Success)?.data.orEmpty().joinToString("\n") { it.label }
    }

    override fun createViewModel(): PlaybackViewModel =
        ViewModelProvider(requireActivity(), SessionViewModelFactory()).get(PlaybackViewModel::class.java)
}
