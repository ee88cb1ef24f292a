/*
 * Plays a Lottie animation segment driven by the activity-scoped PlaybackViewModel under a toolbar
 * titled from its current config, and can show an item list below it. startBusy reports an event,
 * plays the segment, swaps in an ItemListFragment when there is a current item, and starts a loop
 * whose last iteration gives the flow's callback to a stop listener on the animation view. The
 * start and retry steps answer true at once, and onResult forwards the result to the callback
 * given to create.
 */
package app.dialog.content

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.core.text.codec.internal.TextDecoder
import app.download.model.Callback
import app.cleanup.BaseFragment
import app.lottie.playback.PlaybackViewModel
import app.prefs3.EventReporter
import app.process.FragmentNavigator
import app.ui.binding6.LottieFrameBinding
import app.ui.itemlist.ItemListFragment
import com.ralsaria.android.R
import keyArgNumber.view.ImageLoader.TextStyler

open class ContentDialog : BaseFragment<LottieFrameBinding, PlaybackViewModel>() {
    /**
     * Set only through create; when the fragment is built any other way it stays null and onResult
     * does nothing.
     */
    private var resultCallback: Callback<Boolean>? = null
    private val viewModel get() = playbackViewModel
    override fun getLayoutId(): Int = R.layout.ua4

    override fun createViewModel(): PlaybackViewModel = ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)

    companion object {
        @JvmField
        val argumentKey: String = TextDecoder.decode(byteArrayOf(), 183)

        fun create(callback: Callback<Boolean>): ContentDialog {
            return ContentDialog().apply {
                resultCallback = callback
            }
        }
    }

    override fun onStartFlow(callback: Callback<Boolean>) { callback.accept(true) }

    override fun setupToolbar() {
        // Clears the container background to transparent so whatever lies behind shows through.
        val v = binding.refreshView.container
        TextStyler.applyBackgroundColor(v, android.R.color.transparent)
        val toolbar = binding.refreshView.toolbar
        toolbar.setTitle(viewModel.currentConfig.title)
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(toolbar.resources, R.drawable.zj9, null))
        // Delegates to the activity's back handling; does nothing once the fragment is detached
        // and activity is null.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun startBusy(callback: Callback<Boolean>) {
        EventReporter.sendPairEventE(viewModel.sourceKey, viewModel.currentConfig.title.toString())
        val state = viewModel.tertiaryConfig
        // With no tertiary config, both count and first are passed as null.
        viewModel.playSegment(binding.animationView, state?.count, state?.first, callback)
        // The frame is shown and filled only when an item is current; otherwise it is removed from
        // layout.
        if (viewModel.currentItem != null) {
            binding.frameLayout.visibility = View.VISIBLE
            FragmentNavigator.replaceFragment(childFragmentManager, ItemListFragment(), R.id.fpd)
        }
        else
            binding.frameLayout.visibility = View.GONE
        viewModel.startLoop { total, currentIndex, _ ->
            // Only the last iteration waits for the animation to stop
            if (currentIndex >= total - 1) {
                viewModel.attachStopListener(binding.animationView, callback)
            }
        }
    }

    override fun onStopFlow() {}

    /**
     * Forwards the flow's result to the callback from create, if any.
     */
    override fun onResult(result: Boolean) { resultCallback?.accept(result) }

    override fun onRetry(callback: Callback<Boolean>) { callback.accept(true) }
}
