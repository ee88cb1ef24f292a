package app.delay.scheduler.model

import app.http.params.Endpoint
import java.util.Calendar

/**
 * This run's ad counts of the day, as EventRecorder hands them in (one [ActionSpec] a shown or
 * failed ad) and as the slot request reports them (AdRequestParams, [snapshot]): [Metrics.getPriority]
 * the ads shown today, [Metrics.getHot] the ads shown in all, [Metrics.getRetries] the failures today.
 */
class UsageTracker private constructor() {
    private var day = dayOf(System.currentTimeMillis())
    private val counts = Metrics()

    @Synchronized
    fun onEvent(spec: ActionSpec) {
        rollOver()
        if (spec.owner == Endpoint.SUCCESS) {
            counts.priority = counts.priority + 1
            counts.hot = counts.hot + 1
        } else {
            counts.retries = counts.retries + 1
        }
    }

    /** A copy of the counts; with [fresh], the day's counts start over first when the day has changed. */
    @Synchronized
    fun snapshot(fresh: Boolean): Metrics {
        if (fresh) rollOver()
        return Metrics().also {
            it.priority = counts.priority
            it.hot = counts.hot
            it.retries = counts.retries
        }
    }

    private fun rollOver() {
        val today = dayOf(System.currentTimeMillis())
        if (today != day) {
            day = today
            counts.priority = 0
            counts.retries = 0
        }
    }

    private fun dayOf(millis: Long): Int = Calendar.getInstance().run {
        timeInMillis = millis
        get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR)
    }

    /** The one tracker, in the forms its Kotlin ([get]) and Java ([getInstance]) callers use. */
    class Accessor internal constructor() {
        fun get(): UsageTracker = instance

        fun getInstance(): UsageTracker = instance
    }

    companion object {
        private val instance by lazy { UsageTracker() }

        @JvmField
        val COMPANION = Accessor()
    }
}
