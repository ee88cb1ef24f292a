/*
 * Turns a message, a numeric code or a caught throwable into a string map with one entry.
 * fromThrowable chooses the key and value by the throwable's runtime type, checking the branches
 * in order and falling back to one shared pair for anything unmatched.
 */
package app.renrimex

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.util.codec.strings.internal.StringDecoder
import com.google.gson.JsonParseException
import com.q.bdo.TextDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import org.json.JSONException
import retrofit2.HttpException

/**
 * 把参数或异常转换成字符串键值对：按异常类型选用不同的键和值。
 */
object ErrorMapper {

    /**
     * Exposed to Java as static fields through JvmField; the mapping methods below decode their
     * own keys on each call rather than reading these fields.
     */
    @JvmField val MESSAGE_KEY = TextDecoder.decode(byteArrayOf(), 220)
    @JvmField val CODE_KEY = StringDecoder.decode(byteArrayOf(), 115)
    @JvmField val TYPE_KEY = StringDecoder.decode(byteArrayOf(), 235)
    @JvmField val DETAIL_KEY = TextDecoder.decode(byteArrayOf(), 75)

    private val HTTP_ERROR_KEY = StringDecoder.decode(byteArrayOf(), 191)
    private val TAG_KEY = StringDecoder.decode(byteArrayOf(), 3)
    private val VALUE_KEY = TextDecoder.decode(byteArrayOf(), 83)

    /**
     * Each call builds a new mutable ArrayMap with exactly one entry and returns it behind the
     * read-only Map type.
     */
    @JvmStatic
    fun singleMessage(message: String): Map<String, String> =
        arrayMapOf(StringDecoder.decode(byteArrayOf(), 164) to message)

    /**
     * The code is stored as decimal text, so 404 gives "404" and -1 gives "-1".
     */
    @JvmStatic
    fun codeMessage(code: Int): Map<String, String> =
        arrayMapOf(TextDecoder.decode(byteArrayOf(), 159) to code.toString())

    /**
     * HttpException reports its status code. ApiException matches no earlier branch, and because +
     * binds tighter than to, its value is a decoded prefix with its code appended.
     */
    @JvmStatic
    fun fromThrowable(cause: Throwable): Map<String, String> = when (cause) {
        is HttpException ->
            arrayMapOf(TextDecoder.decode(byteArrayOf(), 38) to cause.code().toString())
        is JsonParseException ->
            arrayMapOf(StringDecoder.decode(byteArrayOf(), 165) to TextDecoder.decode(byteArrayOf(), 56))
        is JSONException ->
            arrayMapOf(TextDecoder.decode(byteArrayOf(), 134) to TextDecoder.decode(byteArrayOf(), 122))
        is ParseException ->
            arrayMapOf(StringDecoder.decode(byteArrayOf(), 170) to StringDecoder.decode(byteArrayOf(), 93))
        is ConnectException ->
            arrayMapOf(StringDecoder.decode(byteArrayOf(), 254) to StringDecoder.decode(byteArrayOf(), 156))
        is UnknownHostException ->
            arrayMapOf(StringDecoder.decode(byteArrayOf(), 120) to StringDecoder.decode(byteArrayOf(), 233))
        is ApiException ->
            arrayMapOf(TextDecoder.decode(byteArrayOf(), 11) to TextDecoder.decode(byteArrayOf(), 136) + cause.code)
        else ->
            arrayMapOf(TextDecoder.decode(byteArrayOf(), 211) to StringDecoder.decode(byteArrayOf(), 51))
    }
}
