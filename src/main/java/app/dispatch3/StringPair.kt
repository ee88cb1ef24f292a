/*
 * Overrides toString to write a decoded prefix, first, a decoded separator and second, then hands
 * ')' to StringHelper.appendStringChar.
 */
package app.dispatch3

import app.text.TextDecoder
import app.util2.StringHelper
import com.common.strings.StringDecoder

data class StringPair(val first: String, val second: String) {
    override fun toString(): String {

        return StringHelper.appendStringChar(
            StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 213)).append(first)
                .append(StringDecoder.decode(byteArrayOf(), 224)),
            second, ')') }
}
