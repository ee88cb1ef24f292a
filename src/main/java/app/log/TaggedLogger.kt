/*
 * Formats log messages under a settable tag and sends each one to Logger.instance with a level
 * number fixed per method. A non-empty sub tag is prefixed onto the message through StringHelper,
 * and an empty one leaves the message unchanged. The list, map, multiline and JSON helpers write
 * at info level only: a start marker line, a count header, one line per item and an end marker.
 * Two caches hand out sub-tag loggers: withSubTag uses the shared Logger.instance.appenderCache,
 * and getLogger uses this instance's own LruCache of TagLogger wrappers.
 */
package app.log

import androidx.collection.LruCache
import app.util2.StringHelper
import app.util.text.codec.core.TextDecoder
import com.google.gson.GsonBuilder
import com.q.bdo.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 带标签的日志记录器
 */
open class TaggedLogger {

    /**
     * The create factory sets this after construction. withSubTag reads it on each call to build
     * its cache key. TagLogger wrappers call back into this instance, so they log under whatever
     * tag is current.
     */
    open var tag: String = StringDecoder.decode(byteArrayOf(), 173)

    // 日志分隔符
    private val startMarker = StringDecoder.decode(byteArrayOf(), 187)
    private val endMarker = TextDecoder.decode(
        byteArrayOf(), 56
    )
    private val indent = TextDecoder.decode(
        byteArrayOf(), 78
    )
    /**
     * The system property is read once, when the logger is constructed, and a decoded fallback is
     * used if it is absent; logMultiline splits text on this value.
     */
    private val separator =
        System.getProperty(TextDecoder.decode(byteArrayOf(), 215))
            ?: StringDecoder.decode(byteArrayOf(), 225)

    /**
     * Holds at most 16 wrappers keyed by sub tag. An evicted wrapper is simply rebuilt on the next
     * getLogger call with that key.
     */
    private val loggerCache = LruCache<String, TagLogger>(16)

    /**
     * 详细级别日志
     * @param subTag 子TAG，用于进一步区分日志
     * @param msg 日志消息
     * @param tr 异常对象
     */
    open fun verbose(subTag: String, msg: String, tr: Throwable? = null) {
        // With an empty sub tag the message is logged as is. Otherwise a builder seeded with the
        // sub tag has a decoded piece and the message appended; info uses
        // appendDecodedStringReturn rather than the Two variant used here.
        val aMsg = if (subTag.isEmpty()) msg else StringHelper.appendDecodedStringReturnTwo(
            byteArrayOf(-55, -23), 233, StringHelper.newBuilderOf(subTag), msg
        )
        Logger.instance.log(2, tag, aMsg, tr)
    }

    /**
     * 调试级别日志
     * @param subTag 子TAG，用于进一步区分日志
     * @param msg 日志消息
     * @param tr 异常对象
     */
    open fun debug(subTag: String, msg: String, tr: Throwable? = null) {
        val aMsg = if (subTag.isEmpty()) msg else StringHelper.appendDecodedStringReturnTwo(
            byteArrayOf(-39, -7), 209, StringHelper.newBuilderOf(subTag), msg
        )
        Logger.instance.log(3, tag, aMsg, tr)
    }

    /**
     * 信息级别日志
     * @param subTag 子TAG，用于进一步区分日志
     * @param msg 日志消息
     * @param tr 异常对象
     */
    open fun info(subTag: String, msg: String, tr: Throwable? = null) {
        val aMsg = if (subTag.isEmpty()) msg else StringHelper.appendDecodedStringReturn(
            byteArrayOf(), 143, StringHelper.newBuilderOf(subTag), msg
        )
        Logger.instance.log(4, tag, aMsg, tr)
    }

    /**
     * 警告级别日志
     * @param subTag 子TAG，用于进一步区分日志
     * @param msg 日志消息
     * @param tr 异常对象
     */
    open fun warn(subTag: String, msg: String, tr: Throwable? = null) {
        val aMsg = if (subTag.isEmpty()) msg else StringHelper.appendDecodedStringReturnTwo(
            byteArrayOf(), 232, StringHelper.newBuilderOf(subTag), msg
        )
        Logger.instance.log(5, tag, aMsg, tr)
    }

    /**
     * 错误级别日志
     * @param subTag 子TAG，用于进一步区分日志
     * @param msg 日志消息
     * @param tr 异常对象
     */
    open fun error(subTag: String, msg: String, tr: Throwable? = null) {
        val aMsg = if (subTag.isEmpty()) msg else StringHelper.appendDecodedStringReturnTwo(
            byteArrayOf(-117, -85), 166, StringHelper.newBuilderOf(subTag), msg
        )
        Logger.instance.log(6, tag, aMsg, tr)
    }

    /**
     * 记录列表
     * @param subTag 子TAG，用于进一步区分日志
     * @param array 要记录的列表
     */
    open fun logList(subTag: String, array: List<*>?) {
        // A list of 3 items gives 6 info lines: marker, header, 3 items, marker. For a null list
        // the header ends in the text "null", because a null Int? is concatenated onto a String.
        info(subTag, startMarker)
        info(
            subTag,
            indent + TextDecoder.decode(
                byteArrayOf(), 180
            ) + (array?.size)
        )
        array?.let {
            // Elements go through a string template, so null elements print as "null".
            it.forEach { v ->
                info(subTag, "$indent $v")
            }
        }
        info(subTag, endMarker)
    }

    /**
     * 记录映射
     * @param subTag 子TAG，用于进一步区分日志
     * @param map 要记录的映射
     */
    open fun logMap(subTag: String, map: Map<*, *>?) {
        info(subTag, startMarker)
        info(
            subTag,
            indent + TextDecoder.decode(byteArrayOf(), 211) + (map?.size)
        )
        // Entries are logged in the map's own iteration order, each as a decoded prefix, the key,
        // a decoded separator and the value.
        map?.let {
            it.entries.forEach { entry ->
                info(
                    subTag,
                    "$indent${StringDecoder.decode(
                        byteArrayOf(), 90
                    )}${entry.key}${TextDecoder.decode(
                        byteArrayOf(), 77
                    )}${entry.value}"
                )
            }
        }
        info(subTag, endMarker)
    }

    /**
     * 记录多行文本
     * @param subTag 子TAG，用于进一步区分日志
     * @param msg 要记录的多行文本
     */
    open fun logMultiline(subTag: String, msg: String) {
        var aMsg = msg
        try {
            // Text with one decoded prefix is reparsed as a JSONObject, and text with the other as
            // a JSONArray; each is reindented by 4. A parse failure is swallowed, leaving the raw
            // text to be logged.
            if (aMsg.startsWith(
                    StringDecoder.decode(
                        byteArrayOf(), 162
                    )
                )
            ) aMsg = JSONObject(aMsg).toString(4) else if (aMsg.startsWith(
                    TextDecoder.decode(
                        byteArrayOf(), 122
                    )
                )
            ) aMsg =
                JSONArray(aMsg).toString(4)
        } catch (ex: JSONException) {
            // ignored
        }
        val arr = aMsg.split(separator)
        info(subTag, startMarker)
        // The header counts characters of the original msg but lines of the possibly reformatted
        // text.
        info(
            subTag,
            "$indent${TextDecoder.decode(
                byteArrayOf(), 214
            )}${msg.length}${TextDecoder.decode(
                byteArrayOf(), 195
            )}${arr.size}"
        )
        arr.forEach {
            info(subTag, "$indent $it")
        }
        info(subTag, endMarker)
    }

    /**
     * 记录JSON对象
     * @param subTag 子TAG，用于进一步区分日志
     * @param obj 要记录的JSON对象
     */
    open fun logJson(subTag: String, obj: Any?) {
        // A null obj, or a Gson failure, leaves this empty. The empty string then reaches
        // logMultiline, which logs a length of 0 and one empty line.
        var json = ""
        obj?.let {
            val result = try {
                GsonBuilder().create().toJson(obj)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (result != null) {
                json = result
            }
        }
        logMultiline(subTag, json)
    }

    /**
     * 获取带有指定子TAG的日志记录器
     * @param subTag 子TAG，用于进一步区分日志
     * @return 带有指定子TAG的日志记录器
     */
    fun withSubTag(subTag: String): TaggedLogger {
        // An empty sub tag returns this instance itself; otherwise the key is "tag:subTag", for
        // example "net:dns".
        if (subTag.isEmpty()) return this
        val fullTag = "$tag:$subTag"
        val printer = Logger.instance
        // The lookup happens before the lock and is not repeated inside it, so two threads can
        // each build an instance, and the later put replaces the earlier one.
        return printer.appenderCache[fullTag] ?: synchronized(printer.appenderCache) {
            Logger.NamedLogImpl(fullTag).also {
                printer.appenderCache.put(fullTag, it)
            }
        }
    }

    /**
     * 获取指定子TAG的标签日志记录器（带缓存）
     * @param str 子TAG
     */
    fun getLogger(str: String = ""): TagLogger {
        // The default empty key gives a wrapper whose calls pass an empty sub tag, so its messages
        // carry no prefix.
        return loggerCache[str] ?: synchronized(loggerCache) {
            TagLogger(str, this).also {
                loggerCache.put(str, it)
            }
        }
    }

    /** Info line under a sub tag. */
    open fun log(subTag: String, msg: String) = info(subTag, msg)

    /** Debug and error lines without a sub tag, as the task queues write them. */
    fun debug(msg: String) = debug("", msg)

    /**
     * Passes an empty sub tag and no throwable, so msg reaches Logger.instance unchanged.
     */
    fun error(msg: String) = error("", msg)

    /**
     * These are static entry points for Java callers. log, event and logInfo all route to info.
     */
    companion object {
        /** A logger of its own [tag]. */
        @JvmStatic
        fun create(tag: String): TaggedLogger = TaggedLogger().also { it.tag = tag }

        /** Static form of `logger.info(subTag, msg)` that the ad code calls. */
        @JvmStatic
        fun log(logger: TaggedLogger, subTag: String, msg: String) = logger.info(subTag, msg)

        /** An ad event line: info level. */
        @JvmStatic
        fun event(logger: TaggedLogger, subTag: String, msg: String) = logger.info(subTag, msg)

        @JvmStatic
        fun logDebug(logger: TaggedLogger, subTag: String, msg: String) = logger.debug(subTag, msg)

        @JvmStatic
        fun logInfo(logger: TaggedLogger, subTag: String, msg: String) = logger.info(subTag, msg)

        @JvmStatic
        fun logError(logger: TaggedLogger, subTag: String, msg: String) = logger.error(subTag, msg)

        /** The logger's own lines without a sub tag, as the trackers scope them. */
        @JvmStatic
        fun loggerScoped(logger: TaggedLogger): TagLogger = logger.getLogger()
    }

    /**
     * 带标签的日志记录器
     * @param tag 标签
     * @param logger 标签日志记录器
     */
    class TagLogger(val tag: String, val logger: TaggedLogger) {
        /**
         * Each call forwards this wrapper's tag as the sub tag of the owning logger. error has no
         * default for its throwable, so callers must pass one, even if it is null.
         */
        fun debug(s: String, e: Throwable? = null) {
            logger.debug(tag, s, e)
        }

        fun info(s: String, e: Throwable? = null) {
            logger.info(tag, s, e)
        }

        fun warn(s: String, e: Throwable? = null) {
            logger.warn(tag, s, e)
        }

        fun error(s: String, e: Throwable?) {
            logger.error(tag, s, e)
        }

        companion object {
            /**
             * Writes at info level with no throwable.
             */
            @JvmStatic
            fun loggerLog(scope: TagLogger, msg: String) = scope.info(msg)
        }

    }
}
