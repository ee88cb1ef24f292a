/*
 * Sends tagged log lines to AppLogger.instance at five Android Log priorities. Every level call
 * hands the caller's tag, a comma and the content to StringBuilderUtils.concatCharBetween, and
 * uses the instance-wide getTag() as the log tag. logObject serializes with GsonUtils and passes
 * the text to logLines. logLines, logList and logMap each write a framed block: beginMarker, a
 * count line, one prefixed line per piece, then endMarker. The companion keeps one shared instance
 * for static calls and also routes calls to a passed logger.
 */
package app.log4

import android.util.Log
import app.coroutine.GsonUtils
import app.util2.StringBuilderUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** A line at info level, in the form the feed's sources call it (`SessionTokenStore.writeLog(tag, text)`). */
fun MessageLogger.writeLog(tag: String, content: String) = info(tag, content)

/**
 * The class and its members are open, so a subclass overriding getTag changes the log tag used by
 * all five level methods.
 */
open class MessageLogger {
    private var defaultTag: String? = com.q.bdo.StringDecoder.decode(byteArrayOf(), 155)

    open fun getTag(): String? = defaultTag

    // Affects every later call on this instance, including framed blocks already in progress.
    open fun setTag(tag: String) {
        defaultTag = tag
    }
    private val beginMarker = com.q.bdo.StringDecoder.decode(byteArrayOf(), 198)
    private val endMarker = app.text.TextDecoder.decode(byteArrayOf(), 47)
    private val itemPrefix = app.text.TextDecoder.decode(byteArrayOf(), 193)
    // System.getProperty returns null when the property is unset, so the elvis supplies a second
    // decoded value.
    private val separator = System.getProperty(app.text.TextDecoder.decode(byteArrayOf(), 180)) ?: app.text.TextDecoder.decode(byteArrayOf(), 221)

    // A null object still produces a framed block, built from the empty string.
    open fun logObject(tag: String, `object`: Any?) {
        logLines(tag, `object`?.let { GsonUtils.toJson(it) } ?: "")
    }

    // For a null list, the size appends as "null" and no item lines appear, but both markers are
    // still written.
    open fun logList(tag: String, list: List<*>?) {
        info(tag, beginMarker)
        info(tag, itemPrefix + com.q.bdo.StringDecoder.decode(byteArrayOf(), 3) + list?.size)
        list?.forEach { info(tag, "$itemPrefix $it") }
        info(tag, endMarker)
    }

    // Each entry becomes one line holding its key and value; null maps behave like null lists.
    open fun logMap(tag: String, map: Map<*, *>?) {
        info(tag, beginMarker)
        info(tag, itemPrefix + com.q.bdo.StringDecoder.decode(byteArrayOf(), 79) + map?.size)
        map?.forEach {
            info(tag, itemPrefix + com.q.bdo.StringDecoder.decode(byteArrayOf(), 18) + it.key + com.q.bdo.StringDecoder.decode(byteArrayOf(), 251) + it.value)
        }
        info(tag, endMarker)
    }

    // Pretty-prints JSON content when possible, then logs it line by line between markers
    open fun logLines(tag: String, content: String) {
        // Stays the raw content unless parsing succeeds; a JSONException leaves it unchanged.
        var finalContent = content
        try {
            if (content.startsWith(app.text.TextDecoder.decode(byteArrayOf(), 71))) {
                // An indent of 4 makes the output multiline, so the split below breaks it into
                // separate log lines.
                finalContent = JSONObject(content).toString(4)
            } else if (content.startsWith(app.text.TextDecoder.decode(byteArrayOf(), 11))) {
                finalContent = JSONArray(content).toString(4)
            }
        } catch (e: JSONException) {
        }
        val info = finalContent.split(separator)
        info(tag, beginMarker)
        // The count line reports the original content's length and the number of split pieces. For
        // example, 120 characters that pretty-print into 9 lines report 120 and 9.
        info(tag, itemPrefix + app.text.TextDecoder.decode(byteArrayOf(), 106) + content.length + app.text.TextDecoder.decode(byteArrayOf(), 33) + info.size)
        info.forEach {
            info(tag, itemPrefix + " " + it)
        }
        info(tag, endMarker)
    }

    open fun verbose(tag: String, content: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.VERBOSE, getTag().orEmpty(), StringBuilderUtils.concatCharBetween(tag, ',', content), throwable)
    }

    open fun debug(tag: String, content: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.DEBUG, getTag().orEmpty(), StringBuilderUtils.concatCharBetween(tag, ',', content), throwable)
    }

    open fun info(tag: String, content: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.INFO, getTag().orEmpty(), StringBuilderUtils.concatCharBetween(tag, ',', content), throwable)
    }

    open fun warn(tag: String, content: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.WARN, getTag().orEmpty(), StringBuilderUtils.concatCharBetween(tag, ',', content), throwable)
    }

    open fun error(tag: String, content: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.ERROR, getTag().orEmpty(), StringBuilderUtils.concatCharBetween(tag, ',', content), throwable)
    }

    /** One-off log lines that need no logger of their own. */
    companion object {
        /**
         * Created once with the companion; being private, its tag stays at the default.
         */
        private val shared = MessageLogger()

        @JvmStatic
        fun debug(tag: String, content: String) = shared.debug(tag, content)

        @JvmStatic
        fun info(tag: String, content: String) = shared.info(tag, content)

        /**
         * Same as info; logTo below goes to debug instead.
         */
        @JvmStatic
        fun log(tag: String, content: String) = shared.info(tag, content)

        @JvmStatic
        fun error(tag: String, content: String) = shared.error(tag, content)

        /**
         * Overloads taking a logger use that instance, so its tag and any overrides apply.
         */
        @JvmStatic
        fun log(logger: MessageLogger, tag: String, content: String) = logger.info(tag, content)

        @JvmStatic
        fun logSession(logger: MessageLogger, tag: String, content: String) = logger.info(tag, content)

        @JvmStatic
        fun logTo(tag: String, content: String) = shared.debug(tag, content)

        @JvmStatic
        fun logDebug(logger: MessageLogger, tag: String, content: String) = logger.debug(tag, content)

        @JvmStatic
        fun debug(logger: MessageLogger, tag: String, content: String) = logger.debug(tag, content)
    }
}
