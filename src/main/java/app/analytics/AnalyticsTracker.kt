/*
 * Turns tracking calls into analytics events. logCustomEvent checks the label against the params
 * builder's tracker, then merges the caller's extras with the collected common parameters. It logs
 * the merged map and hands it to the shared event dispatcher. logEvent and send reach the same
 * path: send passes an empty extras map, and logEvent fills in fixed decoded category and action
 * values.
 */
package app.analytics

import android.app.Application
import app.analytics.core2.ParamsBuilder
import app.event.EventDispatcher
import app.log4.itemPrefix
import app.log4.logDebug
import app.strings.TextDecoder
import app.tracking.impl.info.InfoCollector
import app.tracking.impl.session.SessionStore
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder

/**
 * Analytics tracker that logs events and forwards them, merged with the collected parameters,
 * to the event dispatcher.
 */
class AnalyticsTracker : app.analytics.core2.AnalyticsTracker {
    override fun init(application: Application) {


    }

    override fun setDebugMode(isDebug: Int) {

    }

    override fun setSampleRate(sampleRate: Int) {

    }

    override fun setLogLevel(level: Int) {
    }

    override fun logCustomEvent(label: String, category: String, action: String, extras: Map<String, Any?>) {
        val sessionStore = SessionStore.instance
        val paramsBuilderImpl = ParamsBuilder.getInstance()
        val provider = paramsBuilderImpl.tracker
        // Check validity
        if (provider != null && provider.isValid(label)) {
            sessionStore.itemPrefix(StringDecoder.decode(byteArrayOf(), 116), StringBuilderUtils.appendDecodedAndReturn(byteArrayOf(), 58, StringBuilderUtils.newBuilderOf(label)))
            return
        }
        // Collect the common parameters
        val info = InfoCollector.collect(false)

        // Merge extras and info
        val merged = LinkedHashMap<String, Any?>()
        merged.putAll(extras)
        // Info is added after extras, so on a shared key the collected value wins: extras {a=1}
        // with info {a=2} give a=2, while the LinkedHashMap keeps the extras' keys first in order.
        merged.putAll(info)
        sessionStore.logDebug(StringDecoder.decode(byteArrayOf(), 121), StringBuilderUtils.newBuilderOf(label).append(StringDecoder.decode(byteArrayOf(), 42)).append(merged).toString())

        // Dispatch event to the event processor
        EventDispatcher.getInstance().trackEvent(label, category, action, @Suppress("UNCHECKED_CAST") (merged as Map<String, Any>))
    }

    override fun logEvent(label: String, extras: Map<String, String>) {
        logCustomEvent(label, TextDecoder.decode(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 69), extras)
    }

    override fun send(label: String) {
        logEvent(label, HashMap())
    }
    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 205)
    }
}
