/*
 * Shows a splash ad and reports its outcome as integer codes through the lazily created view-model
 * object. On activity creation it sends a report and starts a 5-second timeout that emits -3. It
 * then observes the shared settings state. A successful state loads a banner; a failed one emits
 * -3 and removes the fragment. Banner events are dispatched by status ordinal to emit -1, -2 or
 * -3, and some of them also remove the fragment.
 */
package app.ui.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.dialog.DefaultDialogObservable
import app.base.framework.BindingFragment
import app.core.CountdownTimer
import app.ui.widget.util.removeFromParent
import app.log2.Logger
import app.secure.text.codec.impl.StringCodec
import app.core.runtime.ReportFacade
import ads.loader.AdLoader
import ads.loader.SettingsStore
import app.page.state.LoadResult as Resource
import app.media.download.model.Resource as LoadState
import app.ui.binding5.RsxBinding
import com.guard.strings.StringDecoder
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

internal class SplashAdFragment : BindingFragment<RsxBinding>() {

    /**
     * Kept so the first settings update can cancel the timeout before it fires.
     */
    private var splashAd: CountdownTimer.Countdown? = null
    private val viewModel by lazy {
        DefaultDialogObservable(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RsxBinding {
        return RsxBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ReportFacade.sendMessage(StringCodec.decode(byteArrayOf(), 58))
        // The timer runs in fragmentScope; after 5000 ms without a settings update, onAdTimeout
        // logs a warning and emits -3.
        splashAd = CountdownTimer(fragmentScope).start(5000L) {
            onAdTimeout(this)
        }
        // Observation starts after the timer exists, so any update can cancel it.
        observeViewModel()
    }

    fun showAd(fragmentManager: FragmentManager): Observable<Int> {
        // Puts this fragment into the content container through the view-model object and returns
        // its Observable of Int.
        return viewModel.replace(fragmentManager, android.R.id.content, StringDecoder.decode(byteArrayOf(), 153), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun dismissFragment() {
        // parentFragmentManager throws when the fragment is detached; that case ends quietly
        // without removing anything.
        var manager: FragmentManager? = null
        try {
            manager = parentFragmentManager
        } catch (e: Exception) {
        }
        if (manager == null) {
            return
        }

        manager.beginTransaction().run {
            remove(this@SplashAdFragment)
            // Allowing state loss lets the removal go through even after the host has saved its
            // state.
            commitAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        SettingsStore.instance.managerLiveData.observe(viewLifecycleOwner) {
            onAdStateChanged(this, it)
        }
    }

    private fun loadAd() {
        AdLoader
            .getInstance()
            .loadBanner(StringCodec.decode(byteArrayOf(), 203), binding.container, viewLifecycleOwner) {
                onAdEvent(this, it)
            }
    }

    companion object {

        @JvmStatic
        fun newInstance(): SplashAdFragment {
            val args = Bundle()
            return SplashAdFragment().apply {
                arguments = args
            }
        }

        private fun onAdTimeout(x: SplashAdFragment) {
            Logger.logWarn(StringCodec.decode(byteArrayOf(), 133).toString())
            x.viewModel.emit(-3)
        }

        private fun onAdStateChanged(x: SplashAdFragment, it: LoadState<*>) {
            // Cancelling on any state means the timeout cannot emit -3 after this handler has
            // acted.
            x.splashAd?.cancel()
            if (it.isSuccess) {
                // 加载广告
                x.loadAd()
            } else {
                x.viewModel.emit(-3)
                x.dismissFragment()
            }
        }

        private fun onAdEvent(x: SplashAdFragment, it: Resource<*>) {
            Logger.logWarn((StringCodec.decode(byteArrayOf(), 138) + it.status).toString())

            // 按广告事件状态的序号分发
            when (it.status.ordinal) {
                // Matching uses enum ordinals, so reordering the status enum changes behaviour;
                // unlisted ordinals do nothing.
                3 -> {
                    val root = x.binding.container
                    // Ordinal 3 paints the container white and removes the image view from its
                    // parent.
                    root.background = ColorDrawable(Color.WHITE)
                    val skip = x.binding.imageView
                    skip.removeFromParent()
                }
                // Ordinal 4 emits -1 but leaves the fragment in place.
                4 -> x.viewModel.emit(-1)
                6 -> {
                    x.viewModel.emit(-3)
                    x.dismissFragment()
                }
                7 -> {
                    Logger.logWtf(StringCodec.decode(byteArrayOf(), 175).toString())
                    // Ordinal 7 emits -2, while ordinal 6 emits -3; both then remove the fragment.
                    x.viewModel.emit(-2)
                    x.dismissFragment()
                }
            }
        }
    }
}
