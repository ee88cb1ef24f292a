/*
 * Pairs a count, 100 by default, with an optional FileBatch, and toString nests the batch's own
 * text after the count.
 */
package app.download.model

import app.common.text.codec.impl.StringDecoder
import com.guard.strings.StringCipher

data class TaskSlot(
    var count: Int = 100,
    var batch: FileBatch? = null) {
    /**
     * A missing batch prints as null before the closing parenthesis.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 46) + count +
            StringCipher.decrypt(byteArrayOf(), 181) + batch + ")"
}
