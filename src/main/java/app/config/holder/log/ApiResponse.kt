/*
 * Holds an HTTP reply as its raw body text, an optional JSON payload, a status code and an attempt
 * count. parse reads the OkHttp body once and lets Gson fill the fields from it. When that fails
 * it falls back to an empty instance, so callers always get an object that carries the real status
 * code.
 */
package app.config.holder.log

import app.config.core.JsonHelper
import app.analytics.dispatch.SessionManager
import app.support.builder.codec.DecodedAppender
import app.support.text.codec.core.TextDecoder
import com.google.gson.JsonElement
import com.q.bdo.StringDecoder
import java.io.IOException
import okhttp3.Response

class ApiResponse {
    var rawBody: String = ""
    var payload: JsonElement? = null
    var statusCode: Int = 0
    var attempts: Int = 0

    /**
     * Throws a NullPointerException when no payload was parsed, so check hasPayload first.
     */
    val requirePayload: JsonElement
        get() = payload!!

    val hasPayload: Boolean
        get() = payload != null

    override fun toString(): String {
        // Joins the status code, attempt count and raw body in that order, with decoded separators
        // between them.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 10)).append(this.statusCode).append(StringDecoder.decode(byteArrayOf(), 217))
            .append(this.attempts).append(StringDecoder.decode(byteArrayOf(), 141)).append(this.rawBody)
        return DecodedAppender.appendDecodedReturn(byteArrayOf(-103, -80), 159, builder)
    }

    companion object {
        /** 解析响应体；为空或解析失败时返回空实例，并始终记录 HTTP 状态码 */
        @Throws(IOException::class)
        @JvmStatic
        fun parse(response: Response): ApiResponse {
            // The body stream can be read only once, so its text is kept here; a missing body
            // gives null.
            val bodyString = response.body?.string()
            val apiResponse = (if (!bodyString.isNullOrEmpty()) {
                try {
                    JsonHelper.gson.fromJson<ApiResponse>(bodyString, ApiResponse::class.java)
                } catch (throwable: Throwable) {
                    // Malformed JSON is logged at debug level and then handled like an empty body
                    // instead of being thrown.
                    SessionManager.getInstance().logger.debug(StringDecoder.decode(byteArrayOf(), 142), TextDecoder.decode(byteArrayOf(), 161), throwable)
                    null
                }
            } else {
                null
            }) ?: ApiResponse()
            // Set after deserialization, so a status field inside the JSON can never replace the
            // real HTTP code.
            apiResponse.statusCode = response.code
            return apiResponse
        }
    }
}
