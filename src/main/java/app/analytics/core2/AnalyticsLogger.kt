/*
 * Implements AnalyticsTracker by sending every call only to MessageLogger, together with
 * SessionStore.instance, instead of recording any data. Each method builds its own tag and message
 * from decoded text plus the given arguments. No state is kept between calls, so the methods can
 * be called in any order. init logs a fixed message and does not use the application.
 */
package app.analytics.core2

import android.app.Application
import app.log4.MessageLogger
import app.tracking.impl.session.SessionStore
import app.util2.StringHelper
import app.util2.TextDecoder
import com.q.bdo.StringDecoder

/**
 * 只输出日志的统计实现
 */
class AnalyticsLogger : AnalyticsTracker {

    companion object {

        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 223)

    }

    override fun setLogLevel(level: Int) {
        MessageLogger.log(SessionStore.instance, StringDecoder.decode(byteArrayOf(), 182), StringHelper.appendDecodedInt(byteArrayOf(), 63, StringBuilder(), level))
    }

    override fun logEvent(event: String, params: Map<String, String>) {
        val tag = StringDecoder.decode(byteArrayOf(), 183)
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 98, builder, event)
        // The message is the decoded prefix and event, then a decoded separator, then the map's
        // own toString, so params a=1 appear as {a=1}.
        MessageLogger.log(SessionStore.instance, tag, builder.append(TextDecoder.decode(byteArrayOf(), 254)).append(params).toString())
    }

    override fun setSampleRate(sampleRate: Int) {
        // The Int is joined by string concatenation, so a sampleRate of 5 ends the message with 5.
        MessageLogger.log(SessionStore.instance, TextDecoder.decode(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 161) + sampleRate)
    }

    override fun setDebugMode(debugMode: Int) {
        MessageLogger.log(SessionStore.instance, TextDecoder.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 162) + debugMode)
    }

    override fun init(application: Application) {
        MessageLogger.log(SessionStore.instance, TextDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 126))
    }

    override fun logCustomEvent(category: String, event: String, label: String, params: Map<String, Any>) {
        val tag = TextDecoder.decode(byteArrayOf(), 89)
        val builder = StringBuilder()
        // The parts go in this order: category, separator, params, event, label. The params
        // therefore appear before the event, and appendDecodedAndBuild adds the label last and
        // returns the finished string.
        StringHelper.appendDecodedValue(byteArrayOf(), 107, builder, category)
        builder.append(TextDecoder.decode(byteArrayOf(), 92))
        builder.append(params)
        StringHelper.appendDecoded(byteArrayOf(), 59, builder, event)
        MessageLogger.log(SessionStore.instance, tag, StringHelper.appendDecodedAndBuild(byteArrayOf(), 146, builder, label))
    }

    override fun send(event: String) {
        MessageLogger.log(SessionStore.instance, StringDecoder.decode(byteArrayOf(), 136), StringHelper.appendDecodedAndBuild(byteArrayOf(), 176, StringBuilder(), event))
    }
}
