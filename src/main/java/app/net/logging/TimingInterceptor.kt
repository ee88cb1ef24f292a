/*
 * Times each HTTP call passing through this OkHttp interceptor and hands the path, status code,
 * elapsed milliseconds and an optional error to a CompletionListener. The clock is read before
 * chain.proceed and again after it returns or throws, so dt covers the rest of the chain and the
 * network. Each call reports exactly once: responses are returned unchanged, and exceptions are
 * reported with code 0 and then rethrown.
 */
package app.net.logging

import app.runtime.strings.codec.impl.TextDecoder
import app.runtime.text.builders.support.StringBuilderUtils
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimingInterceptor(
    private val listener: CompletionListener
) : Interceptor {

    interface CompletionListener {
        fun report(path: String, code: Int, ms: Long, t: Throwable?)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val t0 = System.nanoTime()
        val request = chain.request()
        val path = request.url.encodedPath

        // runCatching catches the failure so its elapsed time can be reported before rethrowing.
        val result = runCatching { chain.proceed(request) }
        val dt = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0)

        if (result.isSuccess) {
            val r = result.getOrThrow()
            val code = r.code

            if (r.isSuccessful) {
                listener.report(path, code, dt, null)
            } else {
                // The error body may carry a message and an error code as JSON
                var errMsg = ""
                // peekBody copies at most 1024 bytes without consuming the body, so the caller can
                // still read it; a longer body is cut off, fails to parse and gives -1.
                val sysCode = r.peekBody(1024)?.use { body ->
                    val raw = body.source().readUtf8()
                    runCatching {
                        val obj = JsonParser.parseString(raw).asJsonObject
                        // The message is stored before the number is read, so it is kept even if
                        // the number lookup throws and the block falls back to -1.
                        obj.getAsJsonPrimitive(TextDecoder.decode(byteArrayOf(), 187))?.asString?.let { errMsg = it }
                        obj.getAsJsonPrimitive(TextDecoder.decode(byteArrayOf(), 118))?.asNumber?.toInt() ?: -1
                    }.getOrDefault(-1)
                } ?: -1

                // A body that is not JSON, such as an HTML page, leaves -1 and "", so the default
                // text is used; a body with only a message gives text starting "[-1".
                val msg = if (sysCode == -1 && errMsg.isEmpty())
                    TextDecoder.decode(byteArrayOf(), 102)
                else
                    StringBuilderUtils.appendTextAndChar(
                        byteArrayOf(), 108,
                        StringBuilder().append('[').append(sysCode), errMsg, ')'
                    )
                listener.report(path, code, dt, Exception(msg))
            }

            return r
        } else {
            val ex = result.exceptionOrNull()
                ?: RuntimeException(
                    StringBuilderUtils.appendTextAndChar(byteArrayOf(), 237, StringBuilder(), path, ']')
                )
            // Code 0 is reported because no response, and so no HTTP status, arrived.
            listener.report(path, 0, dt, ex)
            throw ex
        }
    }
}
