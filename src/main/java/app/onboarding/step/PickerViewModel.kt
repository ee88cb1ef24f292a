/*
 * Fragment that fills a card with text from the current config and loads a native ad into its
 * frame layout. bindEvents starts the ad request first and then picks the card text: if the
 * default config holds the current item's id and that id is cooling down, a non-blank category and
 * extra replace the title and message. The id is then marked used. The ad callback sets the
 * frame's visibility through updateVisibility. The view model is taken from the host activity, so
 * other screens of that activity share its state.
 */
package app.onboarding.step

import android.view.View
import androidx.lifecycle.ViewModelProvider
import ads.loader.AdLoader
import app.ui.host2.GroupHost
import app.page.state.Resource
import app.binding.viewmodel.BaseBindingFragment
import app.ui.binding6.FrameCardBinding
import app.prefs3.EventReporter
import app.ads.nativeview.NativeAdLayout
import app.lottie.playback.PlaybackViewModel
import app.lottie.playback.SessionViewModelFactory
import com.ralsaria.android.R

class PickerViewModel : BaseBindingFragment<FrameCardBinding, PlaybackViewModel>() {

    private fun showPreview() {
        // The ad keyword falls back to an empty string when the config url is null.
        AdLoader.getInstance().loadNativeAd(
            keyword = viewModel.config.url ?: "",
            groupHost = GroupHost(binding.frameLayout),
            lifecycleOwner = this,
            asResponse = NativeAdLayout(),
        ) {
            updateVisibility(it)
        }
    }

    /**
     * Any other status ordinal leaves the frame's visibility as it is. INVISIBLE keeps the frame's
     * layout space, so the card does not shift when the ad hides.
     */
    private fun updateVisibility(it: Resource<*>) {
        // ordinal 3 shows the ad frame, 6 and 7 hide it
        when (it.status.ordinal) {
            6 -> {
                binding.frameLayout.visibility = View.INVISIBLE
            }
            3 -> {
                // The event is reported only on the status that shows the ad.
                EventReporter.sendSimpleEventB()
                binding.frameLayout.visibility = View.VISIBLE
            }
            7 -> {
                binding.frameLayout.visibility = View.INVISIBLE
            }
            else -> Unit
        }
    }

    override fun createViewModel(): PlaybackViewModel {
        // Scoping to requireActivity() returns the activity's existing PlaybackViewModel if there
        // is one, instead of a new copy for this fragment.
        return ViewModelProvider(requireActivity(), SessionViewModelFactory())
            .get(PlaybackViewModel::class.java)
    }

    override fun initData() {
    }

    fun initObservers() {
    }

    override fun getLayoutId2(): Int{
        return R.layout.ekz
    }

    override fun bindEvents() {
        showPreview()

        val item = viewModel.currentConfig
        // The !! throws NullPointerException if no default config is available.
        val repo = viewModel.getDefaultConfig()!!
        // Cooldown is read before markUsed below, so marking the id does not change this pass. For
        // example, if the id is cooling down and category is "A", the card shows "A"; if category
        // is blank, it falls back to item.title.
        val shouldSkipHeavy = repo.isCoolingDown(item.id)


        if(repo.containsId(item.id)) {
            val title = item.category
            val message = item.extra
            binding.cardView.text = if (shouldSkipHeavy && title.isNotBlank()) title else item.title
            binding.titleView.text = if (shouldSkipHeavy && message.isNotBlank()) message else item.message
            repo.markUsed(item.id)
        }else{
            binding.cardView.text = item.title
            binding.titleView.text = item.message
        }

    }
}
