/*
 * Describes a thumbnail by integer code, label, tag and float scale; all four are read-only and
 * all take part in equality.
 */
package app.image.cache.entry

import app.util.strings.decode.internal.StringDecryptor
import com.protect.strings.StringDecoder

data class ThumbnailSpec(
    val code: Int,
    val label: String,
    val tag: String,
    val scale: Float
) {
    /**
     * Appends code, label, tag and scale in that order, each after a decoded separator, then
     * closes with ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecryptor.decode(byteArrayOf(), 51))
        sb.append(code)
        sb.append(StringDecoder.decode(byteArrayOf(), 237))
        sb.append(label)
        sb.append(StringDecryptor.decode(byteArrayOf(), 226))
        sb.append(tag)
        sb.append(StringDecryptor.decode(byteArrayOf(), 197))
        sb.append(scale)
        sb.append(")")
        return sb.toString()
    }
}
