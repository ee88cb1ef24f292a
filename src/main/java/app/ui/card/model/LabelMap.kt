/*
 * Holds a fixed mapping between ten pairs of decoded strings. lookup goes from key to value, and
 * findKey searches the values back to a key. Each falls back to its own decoded default when
 * nothing matches.
 */
package app.ui.card.model

import com.q.bdo.StringDecoder
import app.common.text.codec.decode.StringDecoder as StringDecoder2

object LabelMap {

    /**
     * Built once, on first use of the object; if two keys decode to the same string, mapOf keeps
     * the later pair.
     */
    val labels = mapOf(
        StringDecoder.decode(byteArrayOf(), 113) to 
            StringDecoder2.decode(byteArrayOf(), 192),
        StringDecoder2.decode(byteArrayOf(), 226) to 
            StringDecoder2.decode(byteArrayOf(), 2),
        StringDecoder.decode(byteArrayOf(), 81) to StringDecoder.decode(byteArrayOf(), 23),
        StringDecoder2.decode(byteArrayOf(), 230) to 
            StringDecoder.decode(byteArrayOf(), 122),
        StringDecoder2.decode(byteArrayOf(), 173) to 
            StringDecoder.decode(byteArrayOf(), 235),
        StringDecoder2.decode(byteArrayOf(), 102) to 
            StringDecoder2.decode(byteArrayOf(), 210),
        StringDecoder2.decode(byteArrayOf(), 134) to 
            StringDecoder.decode(byteArrayOf(), 189),
        StringDecoder2.decode(byteArrayOf(), 227) to 
            StringDecoder2.decode(byteArrayOf(), 108),
        StringDecoder.decode(byteArrayOf(), 17) to StringDecoder.decode(byteArrayOf(), 127),
        StringDecoder.decode(byteArrayOf(), 117) to StringDecoder.decode(byteArrayOf(), 191)
    )

    /**
     * Direct lookup by key.
     */
    fun lookup(label: String): String {
        return labels[label] ?: StringDecoder2
            .decode(byteArrayOf(), 139)
    }

    /**
     * Linear scan in insertion order, so when several keys share a value the first listed key is
     * returned.
     */
    fun findKey(value: String): String {
        return labels.entries.firstOrNull { it.value == value }?.key 
            ?: StringDecoder.decode(byteArrayOf(), 140)
    }
}
