/*
 * Holds a title, summary and detail as a data class, with a payload field outside the constructor.
 * toString joins decoded labels with each field and ends with a closing parenthesis.
 */
package app.model.text

import app.support.text.codec.decoder.TextDecoder
import com.strings.decode.StringDecoder

data class TitledText(
    var title: String = String(), var summary: String = String(), var detail: String = String()
) {
    /** 附加数据，不参与 equals / hashCode / toString。 */
    var payload: Any? = null

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 101)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 74)).append(summary)
            .append(TextDecoder.decode(byteArrayOf(), 113)).append(detail)
            .append(')')
            .toString()
    }
}
