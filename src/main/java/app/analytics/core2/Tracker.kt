/*
 * Exposes one process-wide AnalyticsTracker that does no tracking itself. Each override passes its
 * arguments unchanged to the object returned by getOrCompute() from LazyValue, whose compute()
 * here supplies an AnalyticsLogger.
 */
package app.analytics.core2

import android.app.Application
import app.cache.lazy.LazyValue
import app.util.text.secure.codec.TextDecoder

class Tracker : LazyValue<AnalyticsTracker>(), AnalyticsTracker {

    companion object {

        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 49)

        /**
         * The Tracker is created on the first read of instance, and Kotlin's default synchronized
         * lazy makes concurrent first readers share that one object.
         */
        private val instanceHolder: Lazy<Tracker> = lazy { Tracker() }

         @JvmStatic
         val instance: Tracker get() = instanceHolder.value
    }


    override fun send(log: String) {
        getOrCompute().send(log)
    }


    override fun setSampleRate(sampleRate: Int) {
        getOrCompute().setSampleRate(sampleRate)
    }


    override fun setLogLevel(appId: Int) {
         getOrCompute().setLogLevel(appId)
    }

    override fun setDebugMode(appId: Int) {
         getOrCompute().setDebugMode(appId)
    }




    override fun init(context: Application) {
       getOrCompute().init(context)
    }


    override fun logEvent(eventName: String, params: Map<String, String>) {
        getOrCompute().logEvent(eventName, params)
    }


    /**
     * Each call builds a new AnalyticsLogger, so all the forwarding methods reach the same
     * delegate only if getOrCompute keeps its first result.
     */
    override fun compute(): AnalyticsTracker {
        return AnalyticsLogger()
    }


    override fun logCustomEvent(
        eventName: String,
        event_action: String,
        event_category: String,
        params: Map<String, Any?>
    ) {
         getOrCompute().logCustomEvent(
            eventName,
            event_action,
            event_category,
            params
        )
    }


}
