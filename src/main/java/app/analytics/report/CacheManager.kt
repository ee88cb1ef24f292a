/*
 * Registers a consumer with the tracker hub at most once per process. For each non-null request
 * state with a response, the consumer reports the response and its status to EventTracker; when
 * the response is missing, it logs an error instead. The lazy singleton and its atomic flag
 * together make flush add the consumer a single time.
 */
package app.analytics.report

import app.ads.core.task.AtomicFlag
import app.http.params.RequestState as RuleException
import app.init.function.ValueConsumer
import app.log.errorLog
import app.logging.LogTags
import ads.interrupt.AdInterruptManager.TrackerHub
import app.util1.text.TextCodec

class CacheManager private constructor() {

    class ResultConsumer : ValueConsumer<RuleException> {

        override fun accept(value: RuleException?) {
            // Null values are dropped without logging.
            if (value == null) return
            val data = value.response
            if (data != null) {
                EventTracker.reportStatus(data, value.getStatus())
            } else {
                LogTags.create(TextCodec.Decoder.decode(byteArrayOf(), 249)).errorLog("", TextCodec.Decoder.decode(byteArrayOf(), 240))
            }
        }
    }

    private val pageCache: ResultConsumer = ResultConsumer()
    private val sessionFlag = AtomicFlag()

    // Only the first call goes through to the tracker.
    fun flush() {
        if (!sessionFlag.tryAcquire()) return
        TrackerHub.getInstance().addConsumer(pageCache)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so all callers share one instance and
         * therefore one flag.
         */
        @JvmStatic
        val instance: CacheManager by lazy { CacheManager() }
    }
}
