/*
 * Holds four text fields of a page, each starting empty, and renders them as one labelled string.
 */
package app.page.state

import app.util.codec.TextDecoder
import app.util.text.StringBuilderUtils
import com.q.bdo.StringDecoder2

class PageInfo {
    var tag = ""
    var url = ""
    var title = ""
    var body = ""
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 59)).append(tag)
            .append(StringDecoder2.decode(byteArrayOf(), 66)).append(url)
            .append(TextDecoder.decode(byteArrayOf(), 201)).append(title)
            .append(StringDecoder2.decode(byteArrayOf(), 71))
            .append(body)
        // The returned text comes from StringBuilderUtils applied to the assembled builder, not
        // from the builder directly.
        return StringBuilderUtils.buildWithDecoded(byteArrayOf(), 11, builder)
    }
}
