/*
 * Forwards trackEvent and init to a TrackerInitializerImpl, which LazyValue builds through
 * compute() on the first getOrCompute() call, while getInstance() shares a single tracker.
 */
package app.analytics2

import android.app.Application
import app.cache.lazy.LazyValue
import com.q.bdo.StringDecoder
import kotlin.jvm.JvmStatic

class ActivityTracker : LazyValue<TrackerInitializer>(), TrackerInitializer {

    override fun compute(): TrackerInitializer = TrackerInitializerImpl()

    override fun trackEvent(eventName: String, params: HashMap<String, String>) {
        getOrCompute().trackEvent(eventName, params)
    }

    override fun init(application: Application) {
        getOrCompute().init(application)
    }

    companion object {

        /**
         * Kotlin's default synchronized lazy means that concurrent first calls still create only
         * one ActivityTracker.
         */
        private val instanceLazy = lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance() : ActivityTracker {
            return instanceLazy.value
        }

        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 187)
    }
}
