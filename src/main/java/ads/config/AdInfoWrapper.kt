/*
 * Wraps an AdConfig2 and exposes its nullable string fields as non-null Strings, giving an empty
 * string wherever the wrapped value is null. Each getter reads the wrapped object on every access
 * rather than caching, so later changes to it show through. toString joins decoded label text with
 * these values.
 */
package ads.config

import app.util.TextDecoder
import com.q.bdo.StringDecoder

class AdInfoWrapper(val wrapped: AdConfig2) {
    val appId: String
        get() = wrapped.appId.orEmpty()

    val s1Value: String
        get() = wrapped.s1Value.orEmpty()

    val videoBack: String
        get() = wrapped.videoBack.orEmpty()

    val appKey: String
        get() = wrapped.appKey.orEmpty()

    val videoBase: String
        get() = wrapped.videoBase.orEmpty()

    val relatedMsg: String
        get() = wrapped.relatedMsg.orEmpty()

    val listMsg: String
        get() = wrapped.listMsg.orEmpty()

    val code: String
        get() = wrapped.code.orEmpty()

    val t1Value: String
        get() = wrapped.t1Value.orEmpty()

    override fun toString(): String {
        // Each label comes from TextDecoder or StringDecoder with a fixed selector number, and
        // each value follows its label. A closing parenthesis ends the text.
        val text = TextDecoder.decode(byteArrayOf(), 198) + appId + StringDecoder.decode(
            byteArrayOf(), 22
        ) + code + TextDecoder.decode(
            byteArrayOf(), 206
        ) + appKey + TextDecoder.decode(
            byteArrayOf(), 92
        ) + listMsg + TextDecoder.decode(
            byteArrayOf(), 187
        ) + s1Value + TextDecoder.decode(
            byteArrayOf(), 75
        ) + t1Value + TextDecoder.decode(
            byteArrayOf(), 110
        ) + videoBack + TextDecoder.decode(
            byteArrayOf(), 235
        ) + videoBase + TextDecoder.decode(
            byteArrayOf(), 231
        ) + relatedMsg + ")"

        return text
    }
}
