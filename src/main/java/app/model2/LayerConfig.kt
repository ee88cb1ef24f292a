/*
 * Immutable data holder for a name, a count and three nullable IntPair values.
 */
package app.model2

import app.common.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder

data class LayerConfig(
    val name: String,
    val count: Int,
    val first: IntPair?,
    val second: IntPair?,
    val third: IntPair?
) {
    /**
     * Alternates decoder output with each field in declaration order; null pairs print as "null".
     */
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 165) + name + TextDecoder.decode(byteArrayOf(), 173) + count + TextDecoder.decode(byteArrayOf(), 149) + first + TextDecoder.decode(byteArrayOf(), 252) + second + StringDecoder.decode(byteArrayOf(), 147) + third + ")"
    }
}
