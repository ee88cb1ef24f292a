package app.log4

import app.cache.lazy.LazyValue
import app.coroutine.ProcessUtils
import app.strings.StringCodec
import app.util2.StringBuilderUtils
import kotlin.jvm.JvmStatic

class AppLogger : Logger, LazyValue<Logger>() {
    private var enabled: Boolean = false
    private var prefix: String = StringCodec.decode(byteArrayOf(), 130)

    fun getPrefix(): String = prefix
    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPrefix(prefix: String) {
        val instance = ProcessUtils
        val process = instance.getProcessName()
        val processSuffix: String? = instance.getProcessSuffix(process)

        if (processSuffix == null || processSuffix.isEmpty()) {
            this.prefix = prefix
        } else {
            // The current process suffix is joined onto the given prefix
            this.prefix = StringBuilderUtils.StringHelper.appendDecodedStringReturnTwo(
                byteArrayOf(-124, -66), 31, StringBuilderUtils.StringHelper.newBuilderOf(prefix), processSuffix)
        }
    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        getOrCompute().log(priority, prependPrefix(tag), message, throwable)
    }

    /** Sets the printer that each line goes to. */
    fun register(logger: Logger) = setValue(logger)

    fun createEntry(tag: String): MessageLogger {
        return FlowHolder(tag)
    }

    override fun compute(): Logger = LogcatPrinter()

    private fun prependPrefix(tag: String): String {
        val builder = StringBuilder().append(prefix)
        return StringBuilderUtils.StringHelper.appendDecodedStringReturn(byteArrayOf(), 185, builder, tag)
    }

    class FlowHolder(private var tag: String) : MessageLogger() {
        fun resetTag(tag: String) {
            this.tag = tag
        }

        override fun getTag(): String = tag
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 83)
        private val holder: Lazy<AppLogger> = lazy { AppLogger() }

        @JvmStatic
        fun getInstance() = holder.value

        @get:JvmName("instanceValue")
        val instance: AppLogger get() = holder.value

        @JvmStatic
        fun current(): AppLogger = holder.value
    }
}
