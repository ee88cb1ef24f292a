/*
 * Writes log lines through LogUtils.logWarning under the tag fixed at construction, but only while
 * LoggerFacade's settings have debug set. Every level, including e and info, takes this same path.
 * A non-empty per-call tag is combined with the message through StringHelper before it is written.
 */
package app.logging2

import app.binding4.LogUtils
import app.util2.StringHelper

class TaggedLogger internal constructor(private val tag: String) : LoggerFacade.Logger {

    /**
     * Read on every call, so changing the setting takes effect on the next log call.
     */
    private fun isDebugEnabled(): Boolean = LoggerFacade.getSettings().debug

    /**
     * An empty tag returns the message unchanged; otherwise StringHelper builds the result
     * starting from the tag.
     */
    private fun formatMessage(tag: String, message: String): String {
        var prefix = message
        if (tag.isNotEmpty()) {
            val builder = StringHelper.newBuilderOf(tag)
            prefix = StringHelper.appendDecodedAndBuild(byteArrayOf(), 176, builder, prefix)
        }
        return prefix
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        LogUtils.logWarning(this.tag, formatMessage(tag, message), throwable)
    }

    override fun debug(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        LogUtils.logWarning(this.tag, formatMessage(tag, message), throwable)
    }

    /**
     * Returns a fresh logger bound to the new tag, and nothing from this instance carries over.
     */
    override fun withTag(tag: String): LoggerFacade.Logger {
        return TaggedLogger(tag)
    }

    override fun info(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        LogUtils.logWarning(this.tag, formatMessage(tag, message), throwable)
    }

    override fun verbose(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        LogUtils.logWarning(this.tag, formatMessage(tag, message), throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        LogUtils.logWarning(this.tag, formatMessage(tag, message), throwable)
    }
}
