/*
 * Holds one cache entry: a key, an optional drawable and a level fixed at creation, plus
 * timestamp, size and weight fields that default to 0 and can change later. All eight are
 * constructor properties, so equals and hashCode cover the mutable ones too. Changing one while
 * the entry is a key in a hash-based set or map leaves it under the wrong hash.
 */
package app.image.cache.entry

import android.graphics.drawable.Drawable
import app.util.strings.decode.internal.StringDecryptor
import com.protect.strings.StringDecoder

data class CachedDrawable(
    val key: String,
    val drawable: Drawable?,
    val level: Int,
    var createdAt: Long = 0L,
    var accessedAt: Long = 0L,
    var expiresAt: Long = 0L,
    var size: Long = 0L,
    var weight: Long = 0L
) {
    /**
     * Appends the fields in declaration order, each after a decoded separator, and ends with ')';
     * a null drawable appends null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 81))
        sb.append(key)
        sb.append(StringDecoder.decode(byteArrayOf(), 245))
        sb.append(drawable)
        sb.append(StringDecoder.decode(byteArrayOf(), 52))
        sb.append(level)
        sb.append(StringDecoder.decode(byteArrayOf(), 52))
        sb.append(createdAt)
        sb.append(StringDecryptor.decode(byteArrayOf(), 128))
        sb.append(accessedAt)
        sb.append(StringDecryptor.decode(byteArrayOf(), 179))
        sb.append(expiresAt)
        sb.append(StringDecryptor.decode(byteArrayOf(), 82))
        sb.append(size)
        sb.append(StringDecryptor.decode(byteArrayOf(), 125))
        sb.append(weight)
        sb.append(')')
        return sb.toString()
    }
}
