/*
 * Turns an ad slot's raw type, and for some types its render type, into a display label, with
 * null-tolerant helpers for reading the raw type and for defaulting empty strings.
 */
package ad.space

import app.util2.StringDecoder
import com.q.bdo.StringDecoder2

/**
 * Maps ad slots to their type labels.
 */
internal object AdTypeMapper {
    /**
     * A null model gives "". Two raw types choose between two labels by renderType, two map to
     * fixed labels, and any other raw type is returned as it is.
     */
    fun mapType(model: AdSlot2?): String {
        model ?: return ""
        return when (model.rawType) {
            StringDecoder2.decode(byteArrayOf(), 67) ->
                if (model.renderType == StringDecoder.decode(byteArrayOf(), 224)) StringDecoder2.decode(byteArrayOf(), 191)
                else StringDecoder2.decode(byteArrayOf(), 221)
            StringDecoder.decode(byteArrayOf(), 42) -> StringDecoder2.decode(byteArrayOf(), 167)
            StringDecoder.decode(byteArrayOf(), 145) ->
                if (model.renderType == StringDecoder2.decode(byteArrayOf(), 20)) StringDecoder.decode(byteArrayOf(), 170)
                else StringDecoder.decode(byteArrayOf(), 40)
            StringDecoder.decode(byteArrayOf(), 79) -> StringDecoder.decode(byteArrayOf(), 1)
            else -> model.rawType
        }
    }

    /**
     * A null model gives "".
     */
    fun rawTypeOf(model: AdSlot2?) = model?.rawType ?: ""

    /**
     * Both null and empty input give the decoded default; any other string is returned unchanged.
     */
    fun nonEmptyOrDefault(s: String?) = if (s.isNullOrEmpty()) StringDecoder2.decode(byteArrayOf(), 205) else s

    @Suppress("unused")
    @Deprecated(message = "legacy")
    fun passThrough(s: String) = s
}
