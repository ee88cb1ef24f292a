/*
 * Immutable triple of strings with value equality over all three fields, a hash mixing them and a
 * composed string form.
 */
package app.http.params

import app.util.strings.builder.StringBuilderUtils
import app.util.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder

class StringTriple(
    val first: String,
    val second: String,
    val third: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class.
        if (javaClass != other?.javaClass) return false
        other as StringTriple
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    override fun hashCode(): Int {
        // first is scaled by 31 and combined with second by hashStep; third is added last, without
        // another multiply.
        val result = first.hashCode() * 31
        return third.hashCode() + StringBuilderUtils.hashStep(second, result, 31)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 168)).append(first)
            .append(StringDecoder.decode(byteArrayOf(), 237)).append(second)
            .append(TextDecoder.decode(byteArrayOf(), 65)).append(third)
        // appendDecoded finishes the builder's text, and its result is returned.
        return StringBuilderUtils.appendDecoded(byteArrayOf(-41, -2), 62, builder)
    }
}
