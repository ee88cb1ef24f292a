/*
 * Receives each finished request from TimingInterceptor and records it twice: as a line in Logger
 * and as an event through SessionManager.logger. A successful request goes to the info log, and
 * its event holds the path, a fixed value, the status code and the duration. A failed request goes
 * to the error log instead, and its event adds the error's string form. Every label, key and fixed
 * value is decoded at runtime by StringDecoder or StringDecoder2.
 */
package app.net.http

import api.client.remote.Logger
import api.client.remote.SessionManager
import app.util.format.builder.StringBuilderUtils
import app.util.text.codec.strings.StringDecoder
import com.shield.strings.StringDecoder2

class RequestCompletionReporter : TimingInterceptor.RequestCompletionListener {
    override fun onRequestCompleted(
        path: String,
        code: Int,
        durationMs: Long,
        error: Throwable?
    ) {
        // A null error means TimingInterceptor saw a successful response. Any non-null error takes
        // the else branch, including one built from an error status code.
        if (error == null) {
            Logger.info(
                StringDecoder.decode(
                    byteArrayOf(),
                    107
                ),
                StringBuilder().run {
                    // The message starts with '[' and the path. The helper calls then add decoded
                    // text, the code and the duration into this same builder. The value returned
                    // by the last call is the result of the run block, so it is what Logger.info
                    // receives.
                    append('[').append(path)
                    StringBuilderUtils.appendDecodedInt(byteArrayOf(), 53, this, code)
                    StringBuilderUtils.appendDecodedLong(byteArrayOf(), 242, this, durationMs)
                    StringBuilderUtils.appendDecodedAndReturn(byteArrayOf(), 126, this)
                }
            )
            // Code and duration are turned into strings, so every value in the event map is a
            // String next to its decoded key.
            SessionManager.logger.logEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    45
                ),
                mapOf(
                    StringDecoder.decode(
                        byteArrayOf(),
                        54
                    ) to path,
                    StringDecoder.decode(
                        byteArrayOf(),
                        72
                    ) to StringDecoder2.decode(
                        byteArrayOf(),
                        218
                    ),
                    StringDecoder2.decode(
                        byteArrayOf(),
                        122
                    ) to code.toString(),
                    StringDecoder2.decode(
                        byteArrayOf(),
                        92
                    ) to durationMs.toString()
                )
            )
        } else {
            // The same message shape as the success log, but it ends with the error itself.
            Logger.error(
                StringDecoder.decode(
                    byteArrayOf(),
                    80
                ),
                StringBuilder().run {
                    append('[').append(path)
                    StringBuilderUtils.appendDecodedInt(byteArrayOf(), 23, this, code)
                    StringBuilderUtils.appendDecodedLong(byteArrayOf(), 239, this, durationMs)
                    // This chain ends in toString(), so the block returns a String. It is made of
                    // decoded text, the throwable's string form and a closing parenthesis.
                    append(
                        StringDecoder2.decode(
                            byteArrayOf(),
                            112
                        )
                    )
                        .append(error)
                        .append(')')
                        .toString()
                }
            )
            // The event has the same shape as in the success case, plus a fifth entry with
            // error.toString(). Its keys and fixed value come from decoder calls with inputs that
            // differ from the success branch.
            SessionManager.logger.logEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    79
                ),
                mapOf(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        69
                    ) to path,
                    StringDecoder.decode(
                        byteArrayOf(),
                        81
                    ) to StringDecoder.decode(
                        byteArrayOf(),
                        208
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        212
                    ) to code.toString(),
                    StringDecoder2.decode(
                        byteArrayOf(),
                        199
                    ) to durationMs.toString(),
                    StringDecoder2.decode(
                        byteArrayOf(),
                        14
                    ) to error.toString()
                )
            )
        }
    }
}
