/*
 * A fragment that shows a list of text pairs with a summary line, in which the item count is
 * coloured, and plays an animation through a PlaybackViewModel. The list, summary and count label
 * come from observers on an activity-scoped ProbeViewModel, and the toolbar title comes from the
 * playback model's current config. The base-class hooks startBusy, onStartFlow and onRetry each
 * pass a Callback<Boolean> on to playback. The callback given to newInstance receives results
 * through onResult.
 */
package app.feature.itemlist

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.model.Callback
import app.prefs3.EventReporter
import app.cleanup.BaseFragment
import app.cards.ui.adapter.TitleAdapter as ItemListBinder
import app.lottie.playback.PlaybackViewModel
import app.ui.binding6.LayoutBinding
import app.guide.state.CountHolder
import app.model2.TextPair
import app.util.appctx.showToast
import app.binding.device.TextStyleHelper
import app.list.adapter.ItemAdapter
import app.util2.StringHelper
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.view.ImageLoader.TextStyler as ImageLoader

class ItemListFragment : BaseFragment<LayoutBinding, PlaybackViewModel>() {

    /**
     * Keyed to the activity, so every fragment of that activity that asks the provider for
     * ProbeViewModel gets this same instance.
     */
    private val viewModel: ProbeViewModel by lazy {
        ViewModelProvider(requireActivity(), AdMetadata())[ProbeViewModel::class.java]
    }

    /**
     * Built on first use, with one binder registered for TextPair items.
     */
    private val adapter by lazy {
        ItemAdapter().apply { register(TextPair::class, ItemListBinder()) }
    }

    override fun createViewModel(): PlaybackViewModel {
        return ViewModelProvider(requireActivity(), AdMetadata())[PlaybackViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.s4s
    }



    override fun setupViews() {
        ImageLoader.applyBackgroundColor(binding.toolbarLayout.container, android.R.color.transparent)
        binding.toolbarLayout.toolbar.apply {
            title = playbackViewModel.currentConfig.title
            // Clearing the icon removes the navigation button from the toolbar.
            navigationIcon = null
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Set only by newInstance and null otherwise, in which case onResult does nothing.
     */
    private var resultCallback: Callback<Boolean>? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 249)

        fun newInstance(callback: Callback<Boolean>) = ItemListFragment().apply {
            resultCallback = callback
        }
    }



    override fun onResult(result: Boolean) {
        resultCallback?.accept(result)
    }

    override fun initData() {
        super.initData()
    }

    override fun onStopFlow() {
    }

    /**
     * Runs on each state emission: with data, the count label is bound and the animation starts;
     * without data, the message is shown as a toast and the callback gets false.
     */
    override fun startBusy(callback: Callback<Boolean>) {
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            val holder = resource.data as CountHolder?
            if (holder != null) {
                bindTitle(holder)
                setupLoadingAnimation(callback)
            } else {
                showToast(resource.message)
                callback.accept(false)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.results.observe(viewLifecycleOwner) { list -> showItems(list) }
    }

    private fun setupLoadingAnimation(callback: Callback<Boolean>) {
        playbackViewModel.playWithCurrentSettings(binding.lottieView, callback)
        // The stop listener is attached once the check reports back, whatever success value it
        // reports.
        viewModel.runCheck { success -> 
            playbackViewModel.attachStopListener(binding.lottieView, callback) 
        }
    }

    override fun onStartFlow(callback: Callback<Boolean>) {
        // The event is sent with the source key and title before playback starts.
        EventReporter.sendPairEventE(playbackViewModel.sourceKey, playbackViewModel.currentConfig.title.toString())
        playbackViewModel.playFromCurrentSettings(binding.lottieView, callback)
    }

    override fun onRetry(callback: Callback<Boolean>) {
        EventReporter.sendPairEventC(playbackViewModel.sourceKey, playbackViewModel.currentConfig.title.toString())
        playbackViewModel.playWithOnComplete(binding.lottieView, callback)
    }

    private fun showItems(list: List<TextPair>) {
        // The adapter is attached on the first delivered list, not in setupViews.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        val count = list.size
        // Summary text is assembled around the item count, which is then highlighted
        val builder = StringBuilder()
        // The count is written into the builder, and appendAndBuild adds more text and returns the
        // full summary; with 12 items, "12" is the substring that colorSubstrings colours.
        StringHelper.appendNumber(byteArrayOf(), 199, builder, count)
        val prefix = StringHelper.appendAndBuild(byteArrayOf(), 155, builder)
        binding.summaryText.text = TextStyleHelper.colorSubstrings(
            prefix,
            arrayOf(count.toString()),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 234))
        )
        // The whole list is replaced and rebound, then the view scrolls to the last row, which is
        // position 4 for 5 items.
        adapter.items = list
        adapter.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private fun bindTitle(holder: CountHolder) {
        // The label is the decoded prefix followed by the holder's ssid.
        val prefix = StringDecoder.decode(byteArrayOf(), 58)
        binding.countText.text = "$prefix${holder.ssid}"
    }
}
