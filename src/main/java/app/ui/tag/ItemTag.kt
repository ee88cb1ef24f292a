/*
 * Value object for a tagged item, made of a kind, a label, a hint and a mutable visibility flag.
 * Equality, hashing and the text form all cover these four fields.
 */
package app.ui.tag

import app.util2.StringHelper
import app.util.text.codec.TextDecoder
import com.q.bdo.StringDecoder

class ItemTag(
    val kind: Int,
    val label: String,
    val hint: String,
    var visible: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemTag) return false
        if (kind != other.kind) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        return visible == other.visible
    }

    /**
     * Folds kind, then label, then hint through combineHash with multiplier 31, then adds 1 when
     * visible. Because visible is a var, toggling it changes both the hash and equality.
     */
    override fun hashCode(): Int =
        StringHelper.combineHash(hint, StringHelper.combineHash(label, kind * 31, 31), 31) +
                if (visible) 1 else 0

    /**
     * The visible value and a closing ')' go to appendAndBuild after the other three fields.
     */
    override fun toString(): String = StringHelper.appendAndBuild(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 105)).append(kind)
            .append(TextDecoder.decode(byteArrayOf(), 7)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 48)).append(hint)
            .append(TextDecoder.decode(byteArrayOf(), 49)),
        visible,
        ')'
    )
}
