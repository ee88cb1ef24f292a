/*
 * Turns AdEventCallback callbacks into calls to the abstract onEvent on the main thread, counting
 * deliveries per event type. Each callback goes through dispatchEvent, which runs the work inline
 * on the main looper or posts it to a main-thread handler. dispatchFor then logs the current count
 * and decides whether to deliver. The enabled flag affects only PACKAGE_NAME and REWARD: they are
 * delivered on every call while enabled, and only the first time while disabled.
 */
package app.delay.scheduler

import android.os.Handler
import android.os.Looper
import app.device.props.PropsStore
import app.http.params.Endpoint as AdNetworkInfo
import app.log.debugLog
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import sdk.ad.base.listener.AdEventCallback

abstract class AdEventDispatcher : AdEventCallback {

    private var enabled: Boolean = true

    // One delivery counter per event type
    private val eventCounts = IntArray(AdNetworkInfo.values().size)

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private fun dispatchEvent(event: AdNetworkInfo, onlyOnce: Boolean = true, code: Int = 0, message: String = "") {
        val task = object : Runnable {
            override fun run() {
                dispatchFor(this@AdEventDispatcher, event, onlyOnce, code, message)
            }
        }
        // On the main thread, delivery stays synchronous with the callback; from other threads,
        // the handler defers it to a later turn of the main loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    private fun incrementCount(event: AdNetworkInfo) {
        // Locking on the array keeps concurrent increments from losing counts.
        synchronized(this.eventCounts) {
            val counts = this.eventCounts
            val ordinal = event.ordinal
            counts[ordinal] = counts[ordinal] + 1
        }
    }

    private fun getCount(event: AdNetworkInfo): Int {
        return this.eventCounts[event.ordinal]
    }

    abstract fun onEvent(event: AdNetworkInfo, code: Int, message: String)

    fun setEnabled(value: Boolean) {
        this.enabled = value
    }

    val isEnabled: Boolean
        get() = this.enabled

    override fun getPackageName() {
        // While enabled, onlyOnce is false, so every call is delivered.
        dispatchEvent(AdNetworkInfo.PACKAGE_NAME, !this.enabled)
    }

    override fun onReward2() {
        dispatchEvent(AdNetworkInfo.REWARD, !this.enabled)
    }

    override fun onError2(code: Int, message: String) {
        // Errors are once-only whatever the flag, so only the first error's code and message reach
        // onEvent.
        dispatchEvent(AdNetworkInfo.ERROR, true, code, message)
    }

    override fun onAdClick() {
        // Clicks are delivered on every call.
        dispatchEvent(AdNetworkInfo.CLICK, false)
    }

    override fun onAdClose() {
        // Close, video complete and exposure use the default onlyOnce of true.
        dispatchEvent(AdNetworkInfo.CLOSE)
    }

    override fun onVideoComplete2() {
        dispatchEvent(AdNetworkInfo.VIDEO_COMPLETE)
    }

    override fun onExposure() {
        dispatchEvent(AdNetworkInfo.EXPOSURE)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 57)

        private fun dispatchFor(dispatcher: AdEventDispatcher, event: AdNetworkInfo, onlyOnce: Boolean, code: Int, message: String) {

            // With a count of 0, any event is delivered; with a count of 1 and onlyOnce true,
            // delivery is skipped.
            val count: Int = dispatcher.getCount(event)
            PropsStore.instance.debugLog(
                StringDecoder.decode(byteArrayOf(), 25),
                StringBuilderUtils.StringHelper.appendDecodedIntReturn(
                    byteArrayOf(),
                    13,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 95)).append(event),
                    count
                )
            )
            // Once-only events are delivered just the first time they occur.
            if (!(count > 0 && onlyOnce)) {
                // The count is raised only after onEvent returns, so if onEvent throws, the count
                // stays unchanged and the event can be delivered again.
                dispatcher.onEvent(event, code, message)
                dispatcher.incrementCount(event)
            }
        }
    }

}
