/*
 * Overrides toString to write a decoded prefix, then first, second and third with decoded
 * separators between them, passing third and ')' to StringHelper.appendStringChar.
 */
package app.dispatch3

import app.text.TextDecoder
import app.util2.StringHelper
import com.common.strings.StringDecoder

data class StringTriple(val first: String, val second: String, val third: String) {
    override fun toString(): String {
        return StringHelper.appendStringChar(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 112)).append(first)
                .append(TextDecoder.decode(byteArrayOf(), 114)).append(second)
                .append(StringDecoder.decode(byteArrayOf(), 193)), third, ')'
        ) }
}
