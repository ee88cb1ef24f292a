/*
 * Looks up rows of a list of three-column entries by matching one column against a key, and
 * classifies rows by comparing their second column with fixed decoded strings. Each has...At check
 * goes through findEntry, then tests the row it returns, and yields false when no row matches.
 */
package app.stream.state

import app.core.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder

/**
 * Helpers for looking up and classifying [ResourceEntry] rows.
 *
 * Kind checks are made against an entry's second column.
 */
data class EntryList(val entries: List<ResourceEntry>) {
    /**
     * Column indexes understood by valueAt; any other index reads the first column.
     */
    companion object {
        const val INDEX_FIRST = 0
        const val INDEX_SECOND = 1
        const val INDEX_THIRD = 2
    }

    /**
     * toSet keeps first-seen order, so columns "a","b","a" give ["a","b"].
     */
    fun distinctValues(index: Int): List<String> =
        entries.map { it.valueAt(index) }.toSet().toList()

    /**
     * Only the first row matching the key is tested; a later accepted row with the same key does
     * not count.
     */
    fun hasAcceptedEntry(entry: String, matchColumn: Int): Boolean =
        findEntry(entry, matchColumn)?.isAcceptedEntry() == true

    fun ResourceEntry.isAcceptedEntry(): Boolean = secondValue.isAcceptedKind()

    fun String.isKindA(): Boolean = this == StringDecoder.decode(byteArrayOf(), 128)

    fun String.isKindB(): Boolean = this == StringDecoder.decode(byteArrayOf(), 236)

    fun ResourceEntry.isKindCEntry(): Boolean = secondValue.isKindC()

    fun ResourceEntry.isKindDEntry(): Boolean = secondValue.isKindD()

    fun ResourceEntry.isKindBEntry(): Boolean = secondValue.isKindB()

    /** Value of the column at [index]; unknown indexes fall back to the first column. */
    fun ResourceEntry.valueAt(index: Int): String = when (index) {
        INDEX_FIRST -> firstValue
        INDEX_SECOND -> secondValue
        INDEX_THIRD -> thirdValue
        else -> firstValue
    }

    fun hasKindAAt(entry: String, matchColumn: Int): Boolean =
        findEntry(entry, matchColumn)?.isKindAEntry() == true

    fun hasKindCAt(entry: String, matchColumn: Int): Boolean =
        findEntry(entry, matchColumn)?.isKindCEntry() == true

    fun ResourceEntry.isKindAEntry(): Boolean = secondValue.isKindA()

    fun hasKindDAt(entry: String, matchColumn: Int): Boolean =
        findEntry(entry, matchColumn)?.isKindDEntry() == true

    /**
     * Returns the first row whose chosen column equals entry exactly, or null if none does.
     */
    fun findEntry(entry: String, matchColumn: Int): ResourceEntry? =
        entries.firstOrNull { it.valueAt(matchColumn) == entry }

    fun hasKindBAt(entry: String, matchColumn: Int): Boolean =
        findEntry(entry, matchColumn)?.isKindBEntry() == true

    fun String.isKindC(): Boolean = this == StringDecoder.decode(byteArrayOf(), 217)

    /**
     * Gathers the target column of every row whose match column equals matchValue, dropping
     * duplicates in first-seen order.
     */
    fun valuesWhere(matchValue: String, matchColumn: Int, targetColumn: Int): List<String> =
        entries
            .filter { it.valueAt(matchColumn) == matchValue }
            .map { it.valueAt(targetColumn) }
            .toSet()
            .toList()

    /**
     * A kind is accepted when it equals either of two decoded strings.
     */
    fun String.isAcceptedKind(): Boolean =
        this == StringDecoder.decode(byteArrayOf(), 186) || this == TextDecoder.decode(byteArrayOf(), 9)

    fun String.isKindD(): Boolean = this == StringDecoder.decode(byteArrayOf(), 219)

    override fun toString(): String = TextDecoder.decode(byteArrayOf(), 76) + entries + ")"
}
