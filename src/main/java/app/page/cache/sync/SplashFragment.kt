/*
 * Shows a splash screen that loads an ad into its container and closes its host activity when the
 * ad completes or is closed, or when the splash image is clicked. newInstance puts the ad key into
 * the arguments and sets the observer and path index on the new instance. onActivityCreated reads
 * that key, sizes the root view and, one second later, asks AdLoader for the ad. Each state the
 * loader reports goes to logState, which logs it, tells the observer and, for the end states,
 * finishes the host.
 */
package app.page.cache.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.ui.AnimatedBannerHolder
import app.base.framework.BindingFragment
import app.base.framework.DimensionCache
import app.base.framework.ViewCacheActivity
import app.core.MemoryCache
import app.core.runtime.ReportFacade
import app.launcher.splash.ClickThrottle
import app.page.state.Resource
import app.sdk.ui.binding.SplashBinding
import app.storage.keys.PrefsAccess
import app.stream.state.LoadState
import app.stream.state.StateObserver
import app.text.bytes.ByteDecoder
import app.text.decoder.StringDecoder
import app.ui.host2.GroupHost
import ads.config.PathIndex
import ads.loader.AdLoader
import com.q.bdo.StringDecoder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BindingFragment<SplashBinding>() {
    private var stateObserver: StateObserver? = null
    private var pathIndex: PathIndex? = null
    private var storedFlag: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without the ad key there is nothing to load, so the host closes at once and no view
        // setup or ad request happens.
        val url = arguments?.getString(keyArgType)
        if (url == null) {
            finishHost()
            return
        }

        MemoryCache.getInstance()
        val v = MemoryCache.getInstance().get(ByteDecoder.xorDecode(byteArrayOf(), 27))
        // A stored value that is missing or not a Boolean leaves the flag false.
        storedFlag = (v as? Boolean) ?: false
        // With no path index, the report carries an empty parameter map.
        ReportFacade.report(StringDecoder.decodeText69(), pathIndex?.params() ?: emptyMap())

        // Root takes the width from DimensionCache and the full parent height
        val root = binding.root
        val flp = root.layoutParams
        // When the root has no layout params yet, sizing is skipped and the root keeps its
        // inflated size.
        if (flp != null) {
            flp.width = DimensionCache.getScreenWidth()
            flp.height = ViewGroup.LayoutParams.MATCH_PARENT
            root.layoutParams = flp
            root.requestLayout()
        }

        // The ad request starts only after a 1000 ms wait on the main dispatcher. The loader gets
        // the view lifecycle owner and a host wrapping the ad container.
        viewScope.launch(Dispatchers.Main) {
            delay(1000L)
            AdLoader.getInstance().loadAd(
                key = url,
                host = GroupHost(binding.adContainer),
                owner = viewLifecycleOwner,
                containerView = AnimatedBannerHolder()
            ) { state ->
                logState(state)
            }
        }

        bindCloseClick()
    }

    /**
     * Closes the host when the splash image is clicked, through the click throttle.
     */
    private fun bindCloseClick() {
        ClickThrottle.setThrottledClickHandler(binding.splashImage) {
            finishHost()
        }
    }

    /**
     * The host's own exit path is preferred. An activity that is not a ViewCacheActivity is
     * finished directly, and with no activity nothing happens.
     */
    private fun finishHost() {
        val host = activity as? ViewCacheActivity
        host?.onExit()
        if (host == null) activity?.finish()
    }

    private fun logState(state: Resource<*>) {
        PrefsAccess.getStore().info("${labelKey()} ${StringDecoder.decodeString592()}$state")
        // Every state is logged above, but only these four reach the observer. COMPLETED and
        // CLOSED also close the host, while SHOWN and FAILED leave it open.
        when (state.status) {
            LoadState.SHOWN -> {
                PrefsAccess.getStore().info("${labelKey()} ${StringDecoder.decodeText463()} ")
                stateObserver?.onState3()
            }
            LoadState.FAILED -> {
                PrefsAccess.getStore().info("${labelKey()} ${StringDecoder.decodeText42()} ")
                stateObserver?.onState4()
            }
            LoadState.COMPLETED -> {
                PrefsAccess.getStore().info("${labelKey()}${StringDecoder2.decodeWithKey(byteArrayOf(), 28)}${StringDecoder.decodeStatus7()} ")
                stateObserver?.onState7()
                finishHost()
            }
            LoadState.CLOSED -> {
                PrefsAccess.getStore().info("${labelKey()} ${StringDecoder.decodeStatus6()} ")
                stateObserver?.onState6()
                finishHost()
            }
            else -> {}
        }
    }

    companion object {
        private val keyArgLabel = StringDecoder.decodeText772()
        private val keyArgType = StringDecoder.decodeString74()

        fun labelKey(): String = keyArgLabel

        fun typeKey(): String = keyArgType

        @JvmStatic
        fun newInstance(typeAd: String, pathIndex: PathIndex, callback: StateObserver? = null): SplashFragment {
            return SplashFragment().apply {
                val b = Bundle()
                b.putString(typeKey(), typeAd)
                arguments = b
                stateObserver = callback
                this.pathIndex = pathIndex
            }
        }
    }

}
