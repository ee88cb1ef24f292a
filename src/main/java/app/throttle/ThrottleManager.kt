/*
 * Tracks named tasks in a lazily created singleton, where each name maps to an Entry made on first
 * lookup. markStart stamps the start time, and record stamps the end time and result flag, then
 * notifies ThrottleMonitor. The query methods read only those three fields.
 */
package app.throttle

import androidx.collection.ArrayMap
import app.monitor.ThrottleMonitor
import app.strings.StringDecoder
import app.util2.StringBuilderUtils
import kotlin.jvm.JvmStatic

class ThrottleManager private constructor() {

    companion object {
        @JvmStatic
        val instance: ThrottleManager by lazy { ThrottleManager() }
    }

    private val entries = ArrayMap<String, Entry>()


    @Deprecated("use mark start, mark finish")
    fun recordLegacy(s: String, result: Boolean) {
        record(s, result)
    }

    fun record(s: String, result: Boolean) {
        val entry = getEntry(s)
        entry.endTime = System.currentTimeMillis()
        entry.active = result

        ThrottleMonitor.getInstance().onRecordUpdated(this)
    }

    fun isRunning(s: String): Boolean {
        val entry = getEntry(s) ?: return false
        // A task is running once it has started and before any end time is recorded.
        return entry.startTime > 0 && entry.endTime == 0L
    }

    fun markStart(s: String) {
        val entry = getEntry(s)
        entry.startTime = System.currentTimeMillis()
    }

    fun isDone(s: String): Boolean {
        return getEntry(s).hasCompleted()
    }

    fun isReady(s: String): Boolean {
        val entry = getEntry(s)
        // A task is ready if it never started, or if it finished with a false result. A true
        // result or an unfinished start blocks it.
        return entry.startTime == 0L || (entry.endTime > 0 && !entry.active)
    }

    fun getEntry(s: String): Entry {
        synchronized(entries) {
            // Every lookup, including the queries, stores an entry for a name it has not seen yet.
            return entries.getOrPut(s) { Entry(s) }
        }
    }

    data class Entry(var name: String) {
        var startTime = 0L
        var endTime = 0L
        var active = false

        /**
         * Meaningful only after both markStart and record have set their times.
         */
        val duration: Long get() = endTime - startTime
        fun hasCompleted() = endTime > 0 && active

        override fun toString(): String {
            return StringBuilderUtils.appendStringChar(
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 38)),
                name,
                ')'
            )
        }

        /**
         * Equality and hashCode use only the name, so the times and flag are ignored.
         */
        override fun equals(other: Any?): Boolean {
            when (other) {
                is Entry -> when {
                    name != other.name -> return false
                }

                else -> return false
            }
            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }
    }
}
