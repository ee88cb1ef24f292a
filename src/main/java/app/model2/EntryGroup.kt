/*
 * Holds a named, timestamped group of SessionState entries with enabled and visible flags;
 * toggleChosen keeps every entry's enabled flag matching the group's.
 */
package app.model2

import app.common.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder

data class EntryGroup(
    val name: String,
    val timestamp: Long,
    var enabled: Boolean,
    var visible: Boolean,
    var entries: List<SessionState>? = null
) {
    /** Chooses or leaves the whole group, with all its entries. */
    fun toggleChosen() {
        enabled = !enabled
        // Runs after the flip, so entries copy the new value; a null entries list is skipped.
        entries?.forEach { it.enabled = enabled }
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 239) + name + StringDecoder.decode(byteArrayOf(), 149) + timestamp + TextDecoder.decode(byteArrayOf(), 29) + enabled + TextDecoder.decode(byteArrayOf(), 114) + visible + StringDecoder.decode(byteArrayOf(), 9) + entries + ")"
    }
}
