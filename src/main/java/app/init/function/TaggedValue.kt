/*
 * Holds a mutable int key with an optional tag and value. The companion builds either a valueless
 * instance (key 1 by default) or a value-carrying one with key 0. isEmpty checks only the key, not
 * the tag or value.
 */
package app.init.function

import app.common.text.codec.cipher.StringCipher
import com.q.bdo.StringDecoder

data class TaggedValue<T>(
    var key: Int,
    var tag:String? = null,
    var value:T? = null
) {

    companion object Factory {
        private val READY_ID = 1
        private val EMPTY_ID = 0

        val readyIdFromFactory: Int get() = READY_ID
        val emptyIdFromFactory: Int get() = EMPTY_ID

        /**
         * Key defaults to 1, and value always starts null whatever the tag.
         */
        fun <T> create(key: Int = readyIdFromFactory, tag: String? = StringCipher.decode(byteArrayOf(), 200)): TaggedValue<T> {
            return TaggedValue(key, tag, null)
        }

        /**
         * Uses key 0, the same id isEmpty tests for.
         */
        fun <T> ofValue(value: T): TaggedValue<T> {
            return TaggedValue(emptyIdFromFactory, StringDecoder.decode(byteArrayOf(), 0), value)
        }
    }

    fun isEmpty()=key== EMPTY_ID

    /**
     * Decoded fragments sit between key, tag and value, with ')' at the end; a null tag or value
     * prints as "null".
     */
    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), 51) + this.key + StringCipher.decode(byteArrayOf(), 240) + this.tag + StringDecoder.decode(byteArrayOf(), 69) + this.value + ')'
    }
}
