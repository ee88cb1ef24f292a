/*
 * Times each OkHttp call, from just before proceed until it returns or throws. Each call is
 * reported once to the listener with its path, status code, milliseconds and an optional error.
 * After reporting, the interceptor returns the response or rethrows the failure. A response whose
 * status is not successful is reported with an Exception. Its message is built from up to 1024
 * bytes of the body, read as JSON.
 */
package app.net.http

import app.util.format.builder.StringBuilderUtils
import app.util.text.codec.strings.StringDecoder
import com.google.gson.JsonParser
import com.shield.strings.StringDecoder2
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimingInterceptor(
    private val callback: RequestCompletionListener
) : Interceptor {

    /**
     * The error is null only for a successful response. The code is 0 when proceed threw.
     */
    interface RequestCompletionListener {
        fun onRequestCompleted(
            path: String,
            code: Int,
            durationMs: Long,
            error: Throwable?
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val startTimeNs = System.nanoTime()
        val request = chain.request()

        // encodedPath keeps percent-escapes and leaves out the query string.
        val path = request.url.encodedPath

        // runCatching catches every Throwable, including Errors. The caught failure is reported
        // and then rethrown below.
        val result = runCatching {
            chain.proceed(request)
        }

        // toMillis truncates, so 2_500_000 ns elapsed is reported as 2 ms.
        val durationMs = TimeUnit.NANOSECONDS.toMillis(
            System.nanoTime() - startTimeNs
        )

        return if (result.isSuccess) {
            val response = result.getOrThrow()
            val code = response.code

            if (response.isSuccessful) {
                callback.onRequestCompleted(path, code, durationMs, null)
            } else {

                var errorMsg = ""
                // peekBody copies at most 1024 bytes and leaves the real body unread, so the
                // caller can still consume it. A body cut off at that limit usually fails to
                // parse, which gives -1.
                val errorCode = response.peekBody(1024)?.let { body ->
                    val bodyText = body.use { it.source().readUtf8() }
                    try {
                        val json = JsonParser.parseString(bodyText).asJsonObject
                        // The message is read before the code, so it is kept even if the code
                        // lookup throws.
                        json.getAsJsonPrimitive(
                            StringDecoder.decode(byteArrayOf(), 241)
                        )?.asString?.let { errorMsg = it }
                        // A missing code field gives -1. A field that is not a number throws and
                        // ends in the catch, which also gives -1.
                        json.getAsJsonPrimitive(
                            StringDecoder2.decode(byteArrayOf(), 53)
                        )?.asNumber?.toInt() ?: -1
                    } catch (e: Throwable) {
                        // An unparseable body keeps any message read before the failure
                        -1
                    }
                } ?: -1

                // The fallback text is used only when neither a code nor a message was found.
                // Otherwise, for example, code 42 and message m give a builder holding "[42"
                // combined with m and ')'.
                val finalMessage =
                    if (errorCode == -1 && errorMsg.isEmpty()) {
                        StringDecoder2.decode(byteArrayOf(), 54)
                    } else {
                        StringBuilderUtils.appendDecodedStringAndChar(
                            byteArrayOf(), 172,
                            StringBuilder().append('[').append(errorCode),
                            errorMsg, ')'
                        )
                    }

                callback.onRequestCompleted(
                    path, code, durationMs, Exception(finalMessage)
                )
            }

            // The response is returned unread, since only a peeked copy of its body was consumed.
            response
        } else {

            val throwable =
                result.exceptionOrNull() ?: RuntimeException(
                    StringBuilderUtils.appendDecodedStringAndChar(
                        byteArrayOf(), 115, StringBuilder(), path, ']'
                    )
                )

            // The failure is reported with code 0 before it is rethrown, so the listener sees it
            // even though the caller gets the exception.
            callback.onRequestCompleted(
                path, 0, durationMs, throwable
            )

            throw throwable
        }
    }
}
