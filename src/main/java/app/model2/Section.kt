/*
 * Holds a title, a subtitle and an optional list of SuspendTask items that defaults to null.
 */
package app.model2

import app.common.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder

data class Section(
    val title: String,
    val subtitle: String,
    val items: List<SuspendTask>? = null
) {
    override fun toString(): String {
        // A null items list prints as "null".
        return TextDecoder.decode(byteArrayOf(), 146) + title + StringDecoder.decode(byteArrayOf(), 214) + subtitle + TextDecoder.decode(byteArrayOf(), 154) + items + ")"
    }
}
