/*
 * Receives events as a Backend and drops any event that the local skip check or
 * LogFilter.isAllowed rejects. For each event that passes, it logs a warning built from the tag
 * and then hands the event to LogFilter.record. One shared instance is created lazily on first
 * access. The level, batch size, retry and send calls do nothing.
 */
package app.attribution.sync

import app.event.Backend
import app.util2.StringHelper
import app.util2.text.TextDecoder
import com.q.bdo.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * Singleton backend that logs each event it accepts and hands it on to [LogFilter].
 */
class FilteredLogger private constructor() : Backend {

    /**
     * A tag in this set makes shouldSkip return true, so the event is dropped.
     */
    private val allowedTags: HashSet<String> = hashSetOf()

    companion object {

        @JvmStatic
        val instance: FilteredLogger by lazy { FilteredLogger() }
    }

    override fun trackEvent(tag: String, kind: String, label: String, params: Map<String, Any>) {
        if (shouldSkip(tag, kind, label)) return
        if (!LogFilter.isAllowed(tag)) return

        val message = StringHelper.appendDecodedStringChar(byteArrayOf(), 206, StringBuilder(), tag, ']')
        SMethod.TAG.warn(StringDecoder.decode(byteArrayOf(), 111), message)
        LogFilter.record(tag, kind, label, params)
    }

    /**
     * Returns true, meaning drop, when the tag is in allowedTags or the action equals either of
     * two decoded strings; category is not read.
     */
    private fun shouldSkip(tag: String, action: String, category: String): Boolean {
        if (tag in allowedTags) return true

        if (action == TextDecoder.decode(byteArrayOf(), 5)) return true
        if (action == StringDecoder.decode(byteArrayOf(), 115)) return true
        return false
    }

    override fun setLevel(level: Int) { }
    override fun setBatchSize(size: Int) { }
    override fun setRetryCount(count: Int) { }
    override fun send(message: String) { }

}
