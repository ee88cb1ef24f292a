/*
 * Pairs an integer code with a name; as a data class, equality and hashing use both.
 */
package app.image.cache.entry

import app.util.strings.decode.internal.StringDecryptor
import com.protect.strings.StringDecoder

data class ItemKey(
    val code: Int,
    val name: String
) {
    override fun toString(): String {
        return StringDecryptor.decode(byteArrayOf(), 27) + code + StringDecoder.decode(byteArrayOf(), 113) +
            name + ")"
    }
}
