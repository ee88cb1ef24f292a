/*
 * Process-wide logger that prefixes tags, sends lines to xlog, and gives each logged throwable a
 * numbered id. log creates a single LogInitializer on first use and calls setupXlog before every
 * write. Setup is skipped until app globals exist, so a later call completes it. When the logger
 * is disabled, every call returns before the initializer is touched.
 */
package app.log

import android.annotation.SuppressLint
import androidx.collection.LruCache
import app.support.strings.codec.core.StringDecoder
import app.util2.StringHelper
import com.decoder.strings.PackedStringDecoder
import com.tencent.mars.xlog.Log

class Logger {
    class NamedLogImpl(name: String) : TaggedLogger() {
        override var tag: String = name
    }

    private val implLazy: Lazy<LogInitializer> = lazy {
        val impl = LogInitializer()
        impl.setupXlog()
        impl
    }

    var tagPrefix: String = StringDecoder.decode(byteArrayOf(), 109)

    var enabled = true

    val appenderCache: LruCache<String, TaggedLogger> = LruCache(32)

    @SuppressLint("LogNotTimber")
    fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        if (!enabled) return

        val impl = implLazy.value
        val tagPrefixCopy = tagPrefix
        val fullTag = "$tagPrefixCopy${StringDecoder.decode(byteArrayOf(), 76)}$tag"

        // This runs on every call, not only at creation, because the first setupXlog may have
        // returned early before AppGlobals was ready.
        impl.setupXlog()

        val msgToOutput: String
        if (throwable == null) {
            msgToOutput = msg
        } else {
            // The same id goes into the message and into the stack-trace record, which links the
            // two lines. With a counter at 100, the message gets id 101 and so does the trace.
            val exceptionId = impl.counterLazy.value.incrementAndGet()
            msgToOutput = StringHelper
                .newBuilderOf(msg)
                .append(PackedStringDecoder.decode(byteArrayOf(), 53))
                .append(exceptionId)
                .append(']')
                .toString()
            Log.printErrStackTrace(fullTag, throwable, PackedStringDecoder.decode(byteArrayOf(), 173), exceptionId)
        }

        // Levels follow android.util.Log; anything else is logged as info
        when (level) {
            android.util.Log.VERBOSE -> {
                Log.v(fullTag, msgToOutput)
            }
            android.util.Log.DEBUG -> {
                Log.d(fullTag, msgToOutput)
            }
            android.util.Log.WARN -> {
                Log.w(fullTag, msgToOutput)
            }
            android.util.Log.ERROR -> {
                Log.e(fullTag, msgToOutput)
            }
            else -> {
                Log.i(fullTag, msgToOutput)
            }
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads of instance still
         * yield a single Logger.
         */
        private val instanceLazy: Lazy<Logger> = lazy {
            Logger()
        }

        @JvmStatic
        val instance: Logger
            get() = instanceLazy.value

        /** A rule's lines through the logger that names its area (the rules' `ServerUrlHolder.TAG`). */
        fun warn(logger: TaggedLogger, subTag: String, msg: String) = logger.warn(subTag, msg)

        fun debug(logger: TaggedLogger, subTag: String, msg: String) = logger.debug(subTag, msg)

        init {
            PackedStringDecoder.decode(byteArrayOf(), 241)
        }
    }
}
