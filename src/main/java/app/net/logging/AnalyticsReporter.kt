/*
 * Turns each finished request reported through TimingInterceptor.CompletionListener into a log
 * line and a Tracker event. A null throwable selects the success branch, which logs at debug
 * level. Otherwise the error branch logs at error level and adds the throwable's text to both the
 * line and the event. Both branches start the line with '[' and the path, let StringBuilderUtils
 * append the status code and elapsed milliseconds, and send path, code and ms to the tracker as
 * strings.
 */
package app.net.logging

import app.analytics.core2.Tracker
import app.log4.AppLogger
import app.runtime.strings.codec.impl.TextDecoder
import app.runtime.text.builders.support.StringBuilderUtils
import com.protect.strings.StringDecoder

class AnalyticsReporter : TimingInterceptor.CompletionListener {
    override fun report(path: String, code: Int, ms: Long, t: Throwable?) {
        if (t == null) {
            val builder = StringBuilder()
            builder.append('[')
            builder.append(path)
            // Code and duration are appended through helpers, so the exact text between the fields
            // is set by StringBuilderUtils and not here.
            StringBuilderUtils.appendInt(byteArrayOf(), 97, builder, code)
            StringBuilderUtils.appendLong(byteArrayOf(), 119, builder, ms)
            AppLogger.getInstance().createEntry(TextDecoder.decode(byteArrayOf(), 131)).debug(
                StringDecoder.decode(byteArrayOf(), 101),
                StringBuilderUtils.appendAndBuild(byteArrayOf(), 97, builder)
            )
            // Beside path, code and ms the event carries one fixed value; code and ms go in as
            // decimal strings, so 200 and 35 become "200" and "35".
            Tracker.instance.logEvent(
                TextDecoder.decode(byteArrayOf(), 195),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 194) to path,
                    TextDecoder.decode(byteArrayOf(), 177) to TextDecoder.decode(byteArrayOf(), 12),
                    TextDecoder.decode(byteArrayOf(), 75) to code.toString(),
                    StringDecoder.decode(byteArrayOf(), 163) to ms.toString()
                )
            )
        } else {
            val builder = StringBuilder()
            builder.append('[')
            builder.append(path)
            StringBuilderUtils.appendIntField(byteArrayOf(), 114, builder, code)
            StringBuilderUtils.appendLongField(byteArrayOf(), 25, builder, ms)
            // The throwable is appended through its toString after a decoded label, and ')' closes
            // the line.
            AppLogger.getInstance().createEntry(TextDecoder.decode(byteArrayOf(), 62)).error(
                TextDecoder.decode(byteArrayOf(), 134),
                builder.append(TextDecoder.decode(byteArrayOf(), 167)).append(t).append(')').toString()
            )
            // Holds the same fields as the success event with a different fixed value, plus the
            // throwable's toString as a fifth entry.
            Tracker.instance.logEvent(
                StringDecoder.decode(byteArrayOf(), 77),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 200) to path,
                    StringDecoder.decode(byteArrayOf(), 156) to StringDecoder.decode(byteArrayOf(), 108),
                    TextDecoder.decode(byteArrayOf(), 156) to code.toString(),
                    StringDecoder.decode(byteArrayOf(), 193) to ms.toString(),
                    StringDecoder.decode(byteArrayOf(), 64) to t.toString()
                )
            )
        }
    }
}
