/*
 * Builds the ordered list of startup steps, each a Trigger with a label, a delay and a body that
 * posts a boolean to the value it is given once a host, permission or splash operation calls back.
 * Most steps post the callback's flag, while several post true whatever the outcome. One step
 * reads and writes pendingState, and isEnabled chooses between two request paths in another.
 * animateOffset moves currentOffset toward a larger value and reports each change to the host,
 * sharing one animator across calls.
 */
package app.menu.viewmodel

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.base.framework.AppContextHolder
import app.core.SingleRunTask
import app.viewmodel2.LifecycleViewModel
import app.log2.Logger
import app.download.model.Callback
import app.launcher.splash.DeferredStarter
import app.launcher.splash.PermissionRequester
import app.launcher.splash.SplashManager
import app.lifecycle.model.Trigger
import app.core.runtime.ReportFacade
import app.renrimex.RemoteConfig
import app.sdk.api.system.ResourceReader
import app.shield.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class ActionListViewModel : LifecycleViewModel() {

    /**
     * Read lazily from a boolean resource on first access, then reused for the life of this
     * ViewModel.
     */
    private val enabledFlag by lazy<Boolean> {
        ResourceReader.getBooleanResource(
            AppContextHolder.getApplication(),
            TextDecoder.decode(byteArrayOf(), 119)
        )
    }

    /**
     * Progress value that animateOffset advances and reports to the host.
     */
    var currentOffset: Long = 0
    /**
     * Passed as the first argument of every host.onProgress call, next to currentOffset.
     */
    var targetOffset: Long = 0
    /**
     * The last animator started, kept so the next call can end it first.
     */
    var offsetAnimator: ValueAnimator? = null

    fun buildItems(fragment: Fragment, host: SheetHost): List<Trigger> {
        val result = mutableListOf<Trigger>()

        result += Trigger(
            TextDecoder.decode(byteArrayOf(), 178),
            delayMs = 200,
            autoEnable = true
        ) { value ->
            DeferredStarter.getInstanceLazy().start(host.getActivity()) { flag ->
                value.postValue(flag)
            }
        }

        result += Trigger(
            StringDecoder.decode(byteArrayOf(), 57),
            delayMs = 200,
            autoEnable = true
        ) { value ->
            host.onDismissed { flag ->
                value.postValue(flag)
            }
        }

        result += Trigger(
            TextDecoder.decode(byteArrayOf(), 78),
            delayMs = 500,
            autoEnable = true
        ) { value ->
            PermissionRequester.requestPermissions(host.getActivity()) { flag ->
                value.postValue(flag)
            }
        }

        // The splash delay is read when the list is built, not when this step runs.
        val splashDelay = SplashManager.INSTANCE.getSplashDelay()
        result += Trigger(
            StringDecoder.decode(byteArrayOf(), 95),
            delayMs = splashDelay,
            autoEnable = true
        ) { value ->
            // Completes only after both the permission step and the splash start have finished.
            val remaining = AtomicInteger(2)
            // Posts true only once the counter has reached zero, so whichever side finishes last
            // completes the step: the first countdown goes from 2 to 1 and does nothing, the
            // second goes from 1 to 0 and posts.
            val done = Runnable {
                if (remaining.get() <= 0) {
                    value.postValue(true)
                }
            }
            // The splash start waits until a permission callback calls cancel.run().
            val cancel = object : SingleRunTask() {
                override fun execute() {
                    // Throws if the host has no activity when this runs.
                    SplashManager.INSTANCE.start(
                        host.getActivity()!!,
                        CountingCallback<Boolean>(remaining, done)
                    )
                }
            }
            PermissionRequester.requestFromFragment(
                fragment,
                host.getPermissions(),
                { flag ->
                    cancel.run()
                    // The grant and deny callbacks count down the same way, so the step completes
                    // whatever the permission result.
                    remaining.decrementAndGet()
                    done.run()
                },
                { flag ->
                    cancel.run()
                    remaining.decrementAndGet()
                    done.run()
                }
            )
        }

        result += Trigger(
            TextDecoder.decode(byteArrayOf(), 113),
            delayMs = 200,
            autoEnable = true
        ) { value ->
            host.onSelected { flag ->
                value.postValue(flag)
            }
        }

        result += Trigger(
            StringDecoder.decode(byteArrayOf(), 145),
            delayMs = 7000,
            autoEnable = true
        ) { value ->
            val timeoutMs = RemoteConfig.getTimeoutMillis()
            // When enabled, the request uses viewModelScope, so it is cancelled when the ViewModel
            // is cleared.
            if (isEnabled) {
                PermissionRequester.requestWithTimeout(
                    host,
                    viewModelScope,
                    timeoutMs
                ) { flag ->
                    value.postValue(flag)
                }
            } else {
                PermissionRequester.requestWithDelay(
                    host,
                    timeoutMs
                ) { flag ->
                    value.postValue(flag)
                }
            }
        }

        result += Trigger(
            StringDecoder.decode(byteArrayOf(), 154),
            delayMs = 1000,
            autoEnable = true
        ) { value ->
            val tags = mapOf(TextDecoder.decode(byteArrayOf(), 46) to StringDecoder.decode(byteArrayOf(), 118))
            // Reports an event with a single tag before asking the host, and the step then posts
            // true regardless of the returned flag.
            ReportFacade.report(TextDecoder.decode(byteArrayOf(), 4), tags)
            host.postCount { flag ->
                value.postValue(true)
            }
        }

        result += Trigger(
            TextDecoder.decode(byteArrayOf(), 108),
            delayMs = 1000,
            autoEnable = true
        ) { value ->
            when (pendingState) {
                // If pendingState already holds this marker, the step completes at once without
                // opening settings.
                StringDecoder.decode(byteArrayOf(), 76) -> {
                    value.postValue(true)
                }
                else -> {
                    // Stores a new marker before the settings check, so a later run of this step
                    // takes the branch chosen by the new value.
                    pendingState = StringDecoder.decode(byteArrayOf(), 95)
                    PermissionRequester.checkAndOpenSettings(host.getActivity()) { flag ->
                        value.postValue(true)
                    }
                }
            }
        }

        // Both outcomes post true, but the first one waits for host.onCancelled before doing so.
        result += Trigger(
            StringDecoder.decode(byteArrayOf(), 66),
            delayMs = 5000,
            autoEnable = true
        ) { value ->
            PermissionRequester.requestIfPending(
                host,
                { flag ->
                    host.onCancelled { loading ->
                        value.postValue(true)
                    }
                },
                { flag ->
                    value.postValue(true)
                }
            )
        }

        return result
    }

    fun animateOffset(host: SheetHost, offset: Long, duration: Long) {
        // Zero or negative offsets change nothing.
        if (offset <= 0) return
        // With no duration the offset is applied at once: currentOffset 10 and offset 5 report 15
        // immediately.
        if (duration <= 0) {
            currentOffset += offset
            host.onProgress(targetOffset, currentOffset)
            return
        }
        // Ending the running animator moves currentOffset to its end value first, so the new
        // target builds on it.
        offsetAnimator?.end()
        val target = currentOffset + offset
        // Both ends are narrowed to Int, so offsets beyond the Int range wrap. With currentOffset
        // 100 and offset 50, the animation runs from 100 to 150.
        val animator = ValueAnimator.ofInt(currentOffset.toInt(), target.toInt())
        animator.setDuration(duration)
        animator.addUpdateListener { value ->
            val animated = value.getAnimatedValue()
            // Only Int values are applied, matching the ofInt animator.
            if (animated is Int) {
                currentOffset = animated.toLong()
                host.onProgress(targetOffset, currentOffset)
            }
        }
        animator.start()
        offsetAnimator = animator
    }

    /**
     * Returns a logger named by a decoded tag.
     */
    fun buildDescriptor(): Logger.LogWrapper {
        return Logger.getLogger(
            TextDecoder.decode(byteArrayOf(), 136)
        )
    }

    val isEnabled: Boolean
        get() = enabledFlag

    var pendingState: String = StringDecoder.decode(byteArrayOf(), 231)

    /**
     * Ignores the result and only counts down, then runs onDone, so it feeds the same counter as
     * the permission callbacks.
     */
    private class CountingCallback<T>(
        private val counter: AtomicInteger,
        private val onDone: Runnable
    ) : Callback<Boolean> {
        override fun accept(result: Boolean) {
            counter.decrementAndGet()
            onDone.run()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 92)

        @JvmField
        val PREFS_KEY: String = StringDecoder.decode(byteArrayOf(), 1)
    }
}
