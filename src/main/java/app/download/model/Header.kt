/*
 * Holds one name/value pair. Equality and hashing cover both fields, so two headers match only
 * when both name and value are equal.
 */
package app.download.model

import app.util2.StringHelper
import com.q.bdo.StringDecoder

data class Header(
        var name: String = "",
        val value: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Combines the two hashes with the multiplier 31. For example, a name hash of 2 and a
        // value hash of 5 give 31*2+5 = 67.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 250) + name +
                StringHelper.decode(byteArrayOf(), 48) + value + ')'
    }
}
