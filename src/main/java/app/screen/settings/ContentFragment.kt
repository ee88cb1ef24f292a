/*
 * Runs a fixed sequence of up to four ad loads into the fragment's frame container, then closes
 * its host activity. onActivityCreated reads a RequestConfig from the arguments and enqueues a
 * one-second delay plus four steps on a SerialTaskQueue. Each step suspends through
 * awaitChannelCallback until requestAd's callback fires, and the queue is drained in
 * fragmentScope. Step n takes its slot from one request field via resolveCode, and starting a load
 * for step n also warms step n+1's slot in CacheGate. When the view is destroyed, the number of
 * status-3 results goes to the callback given to newInstance.
 */
package app.screen.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log2.Logger
import app.base.framework.BindingFragment
import app.base.framework.ViewCacheActivity
import app.fragment.router.awaitChannelCallback
import app.core.SerialTaskQueue
import app.startup.config.RequestConfig
import app.log3.NameMapper as NameResolver
import app.feature.ui.binding.BaseFragment
import app.device.icon.EventTracker
import ads.loader.AdLoader
import app.ui.host2.ofGroup
import app.stream.state.LoadRequest
import app.page.state.Resource
import app.download.model.Callback
import app.cache.gate.CacheGate
import app.util.builder.core.StringBuilderUtils
import app.util.text.decode.core.TextDecoder
import com.strings.decoder.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContentFragment : BindingFragment<BaseFragment>() {

    /**
     * Assigned in onActivityCreated before any step is queued; resolveCode and handleResult read
     * it, so they must not run before that.
     */
    private lateinit var request: RequestConfig
    /**
     * Set only through newInstance; reported once and then cleared in onDestroyView.
     */
    private var callback: Callback<Int>? = null
    /**
     * Counts results whose status ordinal is 3.
     */
    private var attempts = 0

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BaseFragment =
        BaseFragment.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the same key newInstance writes under; without a config the host is finished at
        // once.
        val config = arguments?.getParcelable<RequestConfig>(TextDecoder.decode(byteArrayOf(), 86))
        if (config == null) {
            finishHost()
            return
        }
        request = config
        val scope = fragmentScope
        // Cancel and completion share one Runnable, so the host activity closes either way the
        // queue ends.
        val queue = SerialTaskQueue.newQueue().apply {
            cancelCallback = Runnable { finishHost() }
            completeCallback = cancelCallback
        }
        awaitChannelCallback(this, queue) { cont ->
            fragmentScope.launch { delay(1_000L); cont.resume(true) }
        }
        // Only step 1 passes showLoading true, so it loads even when its slot is not cached. The
        // continuation resumes with true whatever the callback reports, so a skipped step still
        // lets the queue advance.
        awaitChannelCallback(this, queue) { cont ->
            requestAd(1, true) { cont.resume(true) }
        }
        awaitChannelCallback(this, queue) { cont ->
            requestAd(2, false) { cont.resume(true) }
        }
        awaitChannelCallback(this, queue) { cont ->
            requestAd(3, false) { cont.resume(true) }
        }
        awaitChannelCallback(this, queue) { cont ->
            requestAd(4, false) { cont.resume(true) }
        }
        // Draining starts only after all five steps are enqueued, and they run in that order.
        scope.launch { queue.drain() }
    }

    private fun requestAd(step: Int, showLoading: Boolean, callback: Callback<Boolean>) {
        val slot = resolveCode(step)
        val log = logger()
        val builder = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 131, builder, step)
        log.log(
            builder
                .append(StringDecoder.decode(byteArrayOf(), 158))
                .append(slot)
                .toString()
        )
        // A null or empty slot skips the step. For example, step 2 with a null cacheKey gives a
        // null slot and reports false.
        if (slot.isNullOrEmpty()) {
            callback.accept(false)
            return
        }
        // Steps 2 to 4 load only if an earlier step already warmed their slot in CacheGate.
        if (!showLoading && !CacheGate.isCached(slot)) {
            logger().log(StringDecoder.decode(byteArrayOf(), 221))
            callback.accept(false)
            return
        }
        val loader = AdLoader.getInstance()
        val container = binding.frameContainer
        loader.loadAd(slot, ofGroup(container), requireActivity()) { res ->
            handleResult(callback, res)
        }
        // Runs right after the load starts, not when it finishes, so the next slot is warmed
        // during this load. From step 4, resolveCode(5) returns null and nothing is warmed.
        requestNext(step + 1)
    }

    private fun handleResult(callback: Callback<Boolean>, res: Resource<LoadRequest>) {
        logger().log(
            StringDecoder.decode(byteArrayOf(), 133) +
                tag + TextDecoder.decode(byteArrayOf(), 231) + res
        )
        // Dispatch on the ordinal of the load status reported by the ad loader
        when (res.status.ordinal) {
            3 -> {
                attempts++
                EventTracker.logEventWithParams(
                    eventName = request.url,
                    params = mapOf(
                        StringDecoder.decode(byteArrayOf(), 181) to
                            (StringDecoder.decode(byteArrayOf(), 216) + tag + TextDecoder.decode(byteArrayOf(), 211))
                    )
                )
            }
            4 -> {
                EventTracker.logEventWithParams(
                    eventName = request.url,
                    params = mapOf(
                        StringDecoder.decode(byteArrayOf(), 84) to
                            (StringDecoder.decode(byteArrayOf(), 55) + tag + TextDecoder.decode(byteArrayOf(), 242))
                    )
                )
            }
            6 -> {
                EventTracker.logEventWithParams(
                    eventName = request.url,
                    params = mapOf(
                        StringDecoder.decode(byteArrayOf(), 149) to
                            (TextDecoder.decode(byteArrayOf(), 63) + tag + StringDecoder.decode(byteArrayOf(), 63))
                    )
                )
                callback.accept(true)
            }
            7 -> {
                callback.accept(true)
            }
        }
    }

    /**
     * Prefers ViewCacheActivity's finish, falls back to the plain activity, and does nothing once
     * the fragment is detached.
     */
    private fun finishHost() {
        val viewCache = activity as? ViewCacheActivity
        viewCache?.finish()
        if (viewCache == null) activity?.finish()
    }

    private fun requestNext(step: Int) {
        val slot = resolveCode(step)
        if (slot.isNullOrEmpty()) return
        CacheGate.updateCache(slot)
    }

    /**
     * Maps steps 1 to 4 onto request fields; any other step gives null.
     */
    private fun resolveCode(step: Int): String? {
        val source = when (step) {
            1 -> request.tag
            2 -> request.cacheKey
            3 -> request.referer
            4 -> request.userAgent
            else -> null
        }
        return source?.let { NameResolver.resolve(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback afterwards means a repeated destroy reports nothing more.
        callback?.accept(attempts)
        callback = null
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Looks each id up once and caches non-null views; a miss is not cached, so later calls search
     * again.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    private fun logger(): Logger.LogWrapper {
        return Logger.getLogger(StringDecoder.decode(byteArrayOf(), 68))
    }

    companion object {
        @JvmField
        val keyArgLabel: String = StringDecoder.decode(byteArrayOf(), 228)

        @JvmStatic
        fun newInstance(request: RequestConfig, callback: Callback<Int>): ContentFragment {
            val bundle = Bundle().apply {
                putParcelable(TextDecoder.decode(byteArrayOf(), 86), request)
            }
            return ContentFragment().apply {
                arguments = bundle
                this.callback = callback
            }
        }
    }
}
