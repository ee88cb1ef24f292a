/*
 * Pairs a KnowledgeEntry with a mutable selected flag. Because selected is a constructor var,
 * toggling it changes both equals and hashCode.
 */
package app.data.model

import app.data.action.KnowledgeEntry
import app.support.text.codec.core.StringDecoder
import com.strings.codec.StringDecoder2

data class SelectableTip(
    var selected: Boolean,
    val tip: KnowledgeEntry,
) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 148) + selected +
            StringDecoder2.decode(byteArrayOf(), 192) + tip + ")"
    }
}
